/*
 * Plays and vibrates for one current cue, held in static state that every method shares.
 * updateLoop compares the cue's looping player and vibration with the ringer mode and starts or
 * stops each to match. createPlayer builds, prepares and starts a MediaPlayer whose audio
 * attributes come from the cue type. releasePlayer removes a player from the tracking collections
 * and the cue before releasing it, and stop tears the whole cue down.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class CueSounds{
    /**
     * Null means no cue is active, and updateLoop and stop then do nothing.
     */
    public static CueState currentCue;
    public static RingerReceiver ringerReceiver;
    public static final SoundExecutor soundExecutor;
    public static final LinkedHashSet<MediaPlayer> activePlayers;
    public static final LinkedHashMap<String,MediaPlayer> playersByKey;

    static{
        // Sound work runs on its own background thread
        HandlerThread thread=new HandlerThread("a sound");
        thread.start();
        Handler handler=new Handler(thread.getLooper());
        soundExecutor=new SoundExecutor(handler,3);
        activePlayers=new LinkedHashSet<>();
        playersByKey=new LinkedHashMap<>();
    }

    public static void updateLoop(Context context) throws IOException{
        // Reading the field once keeps the whole update on one cue even if currentCue is replaced
        // meanwhile.
        CueState state=currentCue;
        if(state==null){
            return;
        }
        String type=state.type;
        AudioManager audioManager=context.getSystemService(AudioManager.class);
        int ringerMode=audioManager.getRingerMode();
        // Voice and media cues sound in any ringer mode, and other types sound only in normal
        // mode; for example, a "ring" cue in vibrate mode gets no sound.
        boolean shouldPlaySound=Equality.equal(type,"voice")||Equality.equal(type,"media")||ringerMode==AudioManager.RINGER_MODE_NORMAL;
        // A player is created only when missing and released only when present, so calling again
        // with an unchanged mode changes nothing; if createPlayer throws, state.player stays null.
        if(shouldPlaySound&&state.player==null){
            state.player=createPlayer(state.uri,type,state.volume,true);
        }else if(!shouldPlaySound&&state.player!=null){
            state.player.release();
            state.player=null;
        }
        // Only ring cues vibrate, in normal or vibrate mode but not silent.
        boolean shouldVibrate=Equality.equal(type,"ring")&&ringerMode!=AudioManager.RINGER_MODE_SILENT;
        EntryQueue logTag=AppLog.entries;
        AppLog.log(Log.INFO,"CueSounds","A "+type+" loop in ringer mode "+ringerMode+": sounds "+shouldPlaySound+", vibrates "+shouldVibrate,null);
        // The vibrator is touched only when the wanted state differs from the recorded one, so a
        // running pattern is not restarted on each call.
        if(shouldVibrate==state.vibrating){
            return;
        }
        state.vibrating=shouldVibrate;
        if(!shouldVibrate){
            Vibrator vibrator=context.getSystemService(Vibrator.class);
            if(vibrator!=null){
                vibrator.cancel();
            }
        }else{
            Vibrator vibrator=context.getSystemService(Vibrator.class);
            if(vibrator==null||!vibrator.hasVibrator()){
                return;
            }
            AudioAttributes audioAttributes=new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build();
            long[] pattern=VibrationPatterns.ringPattern;
            // API 33 and up passes vibration attributes, API 26 and up a waveform effect with
            // audio attributes, and older versions use the long array with repeat index 1.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                vibrator.vibrate(VibrationEffectHelper.createWaveform(pattern),VibrationAttributesHelper.create());
            }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                vibrator.vibrate(VibrationEffectHelper.createWaveform(pattern),audioAttributes);
            }else{
                vibrator.vibrate(pattern,1,audioAttributes);
            }
        }
    }

    public static void releasePlayer(MediaPlayer player){
        activePlayers.remove(player);
        // Removing through values() drops only the first entry that maps to this player.
        playersByKey.values().remove(player);
        CueState state=currentCue;
        // Clearing the cue's reference keeps updateLoop from reusing a released player.
        if(state!=null&&state.player==player){
            state.player=null;
        }
        player.release();
    }

    public static MediaPlayer createPlayer(String uri,String type,float volume,boolean looping) throws IOException{
        MediaPlayer player=new MediaPlayer();
        try{
            int usage;
            // A null or unknown type falls back to sonification usage.
            if(type==null){
                usage=AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
            }else{
                switch(type){
                    case "ring":
                        usage=AudioAttributes.USAGE_NOTIFICATION_RINGTONE;
                        break;
                    case "media":
                        usage=AudioAttributes.USAGE_MEDIA;
                        break;
                    case "voice":
                        usage=AudioAttributes.USAGE_VOICE_COMMUNICATION;
                        break;
                    case "notification":
                        usage=AudioAttributes.USAGE_NOTIFICATION;
                        break;
                    default:
                        usage=AudioAttributes.USAGE_ASSISTANCE_SONIFICATION;
                        break;
                }
            }
            int contentType;
            if(Equality.equal(type,"media")){
                contentType=AudioAttributes.CONTENT_TYPE_MUSIC;
            }else if(Equality.equal(type,"voice")){
                contentType=AudioAttributes.CONTENT_TYPE_SPEECH;
            }else{
                contentType=AudioAttributes.CONTENT_TYPE_SONIFICATION;
            }
            player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(usage)
                .setContentType(contentType)
                .build());
            player.setDataSource(uri);
            player.setVolume(volume,volume);
            player.setLooping(looping);
            player.setOnCompletionListener(new CompletionListener());
            player.setOnErrorListener(new SoundErrorListener(0));
            // prepare() is synchronous, so start() runs only on a player that is ready.
            player.prepare();
            player.start();
            return player;
        }catch(Exception e){
            // Whatever fails, the half-built player is released before the error is rethrown to
            // the caller.
            player.release();
            throw e;
        }
    }

    public static void stop(Context context){
        CueState state=currentCue;
        if(state==null){
            return;
        }
        // The cue is cleared before teardown, so later updateLoop calls return at once.
        currentCue=null;
        if(state.player!=null){
            state.player.release();
        }
        if(state.vibrating){
            Vibrator vibrator=context.getSystemService(Vibrator.class);
            if(vibrator!=null){
                vibrator.cancel();
            }
        }
        // The receiver is unregistered only if one was set, and the field is nulled in both cases.
        if(ringerReceiver!=null){
            context.unregisterReceiver(ringerReceiver);
        }
        ringerReceiver=null;
    }
}
