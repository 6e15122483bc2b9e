package unnamed;

/** Builds an EditedMediaItem: a the item, b drop its audio, f its effects, g its speed, h speed effects applied. */
public final class EditedMediaItemBuilder {
    public MediaItem a;
    public boolean b;
    public Effects f = new Effects(ImmutableList.EMPTY, ImmutableList.EMPTY);
    public g78 g = g78.w;
    public boolean h;

    public EditedMediaItemBuilder(MediaItem a) {
        this.a = a;
    }
}
