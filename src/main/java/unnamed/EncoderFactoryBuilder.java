/*
 * Holds the choices for picking encoders, changeable field by field, with a copy constructor that
 * starts a new builder from another builder's choices.
 */
package unnamed;

import android.content.Context;

/** Chooses the encoders: a codec selector, video and audio settings, whether fallback is enabled. */
public final class EncoderFactoryBuilder {
    public final Context context;
    public Object codecSelector;
    public VideoEncoderSettings videoEncoderSettings;
    /**
     * Starts from the shared default audio settings rather than null.
     */
    public AudioEncoderSettings audioEncoderSettings = MediaHelper.defaultAudioSettings;
    public boolean enableFallback;

    public EncoderFactoryBuilder(Context context) {
        this.context = context;
    }

    /**
     * Fields are copied by reference, so both builders point at the same settings objects.
     */
    public EncoderFactoryBuilder(EncoderFactoryBuilder other) {
        context = other.context;
        codecSelector = other.codecSelector;
        videoEncoderSettings = other.videoEncoderSettings;
        audioEncoderSettings = other.audioEncoderSettings;
        enableFallback = other.enableFallback;
    }
}
