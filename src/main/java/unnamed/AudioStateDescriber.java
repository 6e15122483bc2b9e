/*
 * Builds a one-line text summary of audio state from an AudioManager: the audio mode by name,
 * whether the microphone is muted, a communication device, and the clients currently recording.
 * describe reads the mode, mute state and active recordings from the manager, but takes the device
 * from the static communicationDevice field, which callers must set beforehand.
 * toRecordingInfoList turns each recording configuration into a pair, and describe uses those
 * pairs for the recordings part of the text.
 */
package unnamed;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AudioStateDescriber {
    public static final NamedLog LOG;
    /**
     * Null leaves the device part out of describe's text entirely.
     */
    public static String communicationDevice;
    public static boolean loggingEnabled;

    static {
        LogRoot root = LogRoot.INSTANCE;
        LOG = new NamedLog("the sound's log");
    }

    /**
     * Each element must be an AudioRecordingConfiguration. The silenced flag is reported as false
     * below Android 10 (API 29), where the platform call does not exist.
     */
    public static ArrayList toRecordingInfoList(List recordings) {
        Iterable iterable = recordings;
        ArrayList infos = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            AudioRecordingConfiguration cfg = (AudioRecordingConfiguration) it.next();
            Integer source = cfg.getClientAudioSource();
            Boolean muted = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && cfg.isClientSilenced();
            infos.add(new ValuePair(source, muted));
        }
        return infos;
    }

    public static String describe(AudioManager am) {
        String modeName;
        int mode = am.getMode();
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                modeName = "normal";
                break;
            case AudioManager.MODE_RINGTONE:
                modeName = "ringtone";
                break;
            case AudioManager.MODE_IN_CALL:
                modeName = "in a phone call";
                break;
            case AudioManager.MODE_IN_COMMUNICATION:
                modeName = "in communication";
                break;
            case AudioManager.MODE_CALL_SCREENING:
                modeName = "call screening";
                break;
            case AudioManager.MODE_CALL_REDIRECT:
                modeName = "call redirect";
                break;
            case AudioManager.MODE_COMMUNICATION_REDIRECT:
                modeName = "communication redirect";
                break;
            default:
                // Mode values outside the seven named ones still produce text, built from the raw
                // number and the prefix.
                modeName = VersionFormatter.format(mode, "mode ");
                break;
        }
        String microphone = am.isMicrophoneMute() ? "muted" : "not muted";
        String device = communicationDevice;
        String deviceText = device != null ? ", communication device ".concat(device) : "";

        List<AudioRecordingConfiguration> configs = am.getActiveRecordingConfigurations();
        configs.getClass();
        ArrayList infos = toRecordingInfoList(configs);
        // An empty list reads as none instead of an empty join.
        String recordings = infos.isEmpty() ? "none" :
                CollectionUtils.joinToString(infos, null, null, null, new LambdaFunction(3), 31);
        return Binder.concat3(VersionFormatter.concat("mode ", modeName, ", microphone ", microphone, deviceText), ", Quill's recordings ", recordings);
    }
}
