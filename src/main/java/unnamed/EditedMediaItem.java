package unnamed;

/** A media item with its edits. */
public final class EditedMediaItem {
    public final MediaItem a;
    public final boolean b;
    public final Effects f;
    public final g78 g;
    public final boolean h;

    public EditedMediaItem(EditedMediaItemBuilder builder) {
        a = builder.a;
        b = builder.b;
        f = builder.f;
        g = builder.g;
        h = builder.h;
    }

    public EditedMediaItemBuilder a() {
        EditedMediaItemBuilder builder = new EditedMediaItemBuilder(a);
        builder.b = b;
        builder.f = f;
        builder.g = g;
        builder.h = h;
        return builder;
    }
}
