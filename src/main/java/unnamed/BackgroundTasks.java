package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

/**
 * Jobs of the ring's media session. The system sends the headset button to the media session that
 * played last, so kind 15 plays a moment of silence once the session is up; kind 14 lets the
 * player go when the session ends.
 */
public final class BackgroundTasks implements Runnable {
    private static AudioTrack silence;

    public final int kind;

    public BackgroundTasks(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                release();
                try {
                    int rate = 8000;
                    // A tenth of a second of 16-bit mono silence.
                    byte[] samples = new byte[rate / 10 * 2];
                    AudioTrack track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(rate)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setTransferMode(AudioTrack.MODE_STATIC)
                        .setBufferSizeInBytes(samples.length)
                        .build();
                    track.write(samples, 0, samples.length);
                    track.play();
                    silence = track;
                } catch (RuntimeException e) {
                    AppLog.log(Log.WARN, "CallTelecom", "the ring's silence did not play: the headset button may not answer", e);
                }
                break;
            case 14:
                release();
                break;
            default:
                Branches.unhandled();
        }
    }

    private static void release() {
        AudioTrack track = silence;
        silence = null;
        if (track != null) track.release();
    }
}
