package unnamed;

/** The media source factory of the asset loader. */
public final class MediaSourceFactory {
    public final SequenceBuilder a;
    public final rj0 b;

    public MediaSourceFactory(SequenceBuilder a, rj0 b) {
        this.a = a;
        this.b = b;
    }
}
