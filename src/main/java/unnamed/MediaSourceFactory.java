package unnamed;

/** The media source factory of the asset loader. */
public final class MediaSourceFactory {
    public final SequenceBuilder a;
    public final AssetImageLoader imageLoader;

    public MediaSourceFactory(SequenceBuilder a, AssetImageLoader imageLoader) {
        this.a = a;
        this.imageLoader = imageLoader;
    }
}
