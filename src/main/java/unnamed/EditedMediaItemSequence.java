package unnamed;

/** A sequence of media items played one after another, with its track types. */
public final class EditedMediaItemSequence {
    public final ImmutableList a;
    public final ImmutableSet b;
    public final boolean c;
    public final boolean d;

    public EditedMediaItemSequence(SequenceBuilder builder) {
        a = ((ImmutableListBuilder) builder.t).j();
        b = (ImmutableSet) builder.u;
        c = false;
        d = false;
    }
}
