package unnamed;

/** The media source factory of the asset loader. */
public final class pk0 {
    public final SequenceBuilder a;
    public final rj0 b;

    public pk0(SequenceBuilder a, rj0 b) {
        this.a = a;
        this.b = b;
    }
}
