package unnamed;

/** A sequence of media items played one after another, with its track types. */
public final class EditedMediaItemSequence {
    public final ImmutableList a;
    public final cp1 b;
    public final boolean c;
    public final boolean d;

    public EditedMediaItemSequence(SequenceBuilder builder) {
        a = ((ImmutableListBuilder) builder.t).j();
        b = (cp1) builder.u;
        c = false;
        d = false;
    }
}
