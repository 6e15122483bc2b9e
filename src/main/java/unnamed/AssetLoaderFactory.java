package unnamed;

import android.content.Context;

/** The asset loader factory: context, decoders, clock, media source factory, track selector. */
public final class AssetLoaderFactory {
    public Context s;
    public DecoderFactory t;
    public Clock u;
    public MediaSourceFactory v;
    public AssetTrackSelector w;
    public Object x;
}
