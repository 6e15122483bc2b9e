package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * A silent track played while a call rings, so that a headset's button press comes to the app,
 * which answers with it.
 */
public final class RingButtonAudio {
    public static AudioTrack silentTrack;

    private RingButtonAudio() {
    }

    /** A static track of 800 16-bit mono samples at 8000 Hz, a tenth of a second, not yet written. */
    public static AudioTrack createSilentTrack() {
        return new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(8000)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build())
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(800 * 2)
                .build();
    }
}
