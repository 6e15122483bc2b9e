/*
 * Holds one media item together with its edit settings, all taken from an EditedMediaItemBuilder,
 * and can turn back into a builder that starts from those same settings.
 */
package unnamed;

/** A media item with its edits. */
public final class EditedMediaItem {
    public final MediaItem mediaItem;
    public final boolean removeAudio;
    public final Effects effects;
    public final g78 speedProvider;
    public final boolean speedEffectsApplied;

    public EditedMediaItem(EditedMediaItemBuilder builder) {
        mediaItem = builder.mediaItem;
        removeAudio = builder.removeAudio;
        effects = builder.effects;
        speedProvider = builder.speedProvider;
        speedEffectsApplied = builder.speedEffectsApplied;
    }

    /**
     * Each field is carried over, so building from the returned builder without changes gives an
     * item equal field by field to this one.
     */
    public EditedMediaItemBuilder buildUpon() {
        EditedMediaItemBuilder builder = new EditedMediaItemBuilder(mediaItem);
        builder.removeAudio = removeAudio;
        builder.effects = effects;
        builder.speedProvider = speedProvider;
        builder.speedEffectsApplied = speedEffectsApplied;
        return builder;
    }
}
