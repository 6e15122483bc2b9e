/*
 * Holds a MediaTransformer's settings as public fields with defaults set during construction: an
 * MP4 muxer factory, fresh listener and result helpers, and a looper with its handler.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Builds a MediaTransformer: the fields it copies, set one by one. */
public final class TransformerBuilder {
    public Context context;
    public String audioMimeType;
    public String videoMimeType;
    public TransformationRequest transformationRequest;
    public boolean trimOptimizationEnabled;
    public long f = -9223372036854775807L;
    public boolean g;
    public boolean h;
    public boolean i;
    public ExportListeners listeners = new ExportListeners();
    public AssetLoaderFactory assetLoaderFactory;
    public Object l;
    public MuxerFactory m = new Mp4MuxerFactory();
    public EncoderFactoryBuilder encoderFactory;
    public MuxerFactory o;
    /**
     * The calling thread's looper when it has one, else the main looper, so a builder made on a
     * thread without a looper still gets one.
     */
    public Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    /**
     * Bound to the looper at field initialisation; assigning looper later does not rebuild this
     * handler.
     */
    public LooperHandler looperHandler = new LooperHandler(looper);
    public ExportListenerRelay listenerRelay = new ExportListenerRelay();
    public ExportResultBuilder exportResultBuilder = new ExportResultBuilder();

    public TransformerBuilder(Context context) {
        // Prefers the application context and falls back to the given one when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Gets the context as passed, not the one chosen above.
        encoderFactory = new EncoderFactoryBuilder(context);
    }
}
