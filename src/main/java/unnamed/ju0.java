package unnamed;

public final class ju0 {
    /** No audio effects. */
    public static final ImmutableList NO_AUDIO_EFFECTS = ImmutableList.EMPTY;
}
