package unnamed;

import android.content.Context;

/** Chooses the encoders: t a codec selector, u video and v audio settings, w fallback enabled. */
public final class EncoderFactoryBuilder {
    public final Context context;
    public Object t;
    public VideoEncoderSettings u;
    public AudioEncoderSettings v = MediaHelper.defaultAudioSettings;
    public boolean w;

    public EncoderFactoryBuilder(Context context) {
        this.context = context;
    }

    public EncoderFactoryBuilder(EncoderFactoryBuilder other) {
        context = other.context;
        t = other.t;
        u = other.u;
        v = other.v;
        w = other.w;
    }
}
