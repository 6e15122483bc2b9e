package unnamed;

/** The media source factory of the asset loader. */
public final class MediaSourceFactory {
    public final SequenceBuilder a;
    public final AssetImageLoader b;

    public MediaSourceFactory(SequenceBuilder a, AssetImageLoader b) {
        this.a = a;
        this.b = b;
    }
}
