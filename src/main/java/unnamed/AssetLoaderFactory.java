package unnamed;

import android.content.Context;

/** The asset loader factory: context, decoders, clock, media source factory, track selector. */
public final class AssetLoaderFactory {
    public Context context;
    public DecoderFactory decoderFactory;
    public Clock clock;
    public MediaSourceFactory mediaSourceFactory;
    public AssetTrackSelector trackSelector;
    public Object x;
}
