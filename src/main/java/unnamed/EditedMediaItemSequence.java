package unnamed;

/** A sequence of media items played one after another, with its track types. */
public final class EditedMediaItemSequence {
    public final ImmutableList editedMediaItems;
    public final ImmutableSet trackTypes;
    public final boolean c;
    public final boolean d;

    public EditedMediaItemSequence(SequenceBuilder builder) {
        editedMediaItems = ((ImmutableListBuilder) builder.items).build();
        trackTypes = (ImmutableSet) builder.trackTypes;
        c = false;
        d = false;
    }
}
