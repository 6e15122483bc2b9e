package unnamed;

import android.content.Context;
import android.os.Looper;

/** Builds a qp3: the fields it copies, set one by one. */
public final class TransformerBuilder {
    public Context a;
    public String b;
    public String c;
    public TransformationRequest d;
    public boolean e;
    public long f = -9223372036854775807L;
    public boolean g;
    public boolean h;
    public boolean i;
    public ExportListeners j = new ExportListeners();
    public AssetLoaderFactory k;
    public Object l;
    public MuxerFactory m = new Mp4MuxerFactory();
    public EncoderFactoryBuilder n;
    public MuxerFactory o;
    public Looper p = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    public LooperHandler q = new LooperHandler(p);
    public aa2 r = new aa2();
    public ExportResultBuilder s = new ExportResultBuilder();

    public TransformerBuilder(Context context) {
        a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        n = new EncoderFactoryBuilder(context);
    }
}
