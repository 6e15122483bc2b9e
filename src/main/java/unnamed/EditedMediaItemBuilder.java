package unnamed;

/**
 * Builds an EditedMediaItem: the item, whether to drop its audio, its effects, its speed, and
 * whether speed effects are applied.
 */
public final class EditedMediaItemBuilder {
    public MediaItem mediaItem;
    public boolean removeAudio;
    public Effects effects = new Effects(ImmutableList.EMPTY, ImmutableList.EMPTY);
    public g78 speedProvider = g78.NORMAL_SPEED;
    public boolean speedEffectsApplied;

    public EditedMediaItemBuilder(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
