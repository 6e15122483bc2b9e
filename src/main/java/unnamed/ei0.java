package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds a EditedMediaItemSequence (t the items, u the track types, -2 by default), or, made from a context, holds it
 * in s for the asset loader.
 */
public final class ei0 {
    public Object s;
    public Object t = new wo1(4);
    public Object u = new cp1(Collections.singleton(-2));

    public ei0(EditedMediaItem[] items) {
        for (EditedMediaItem item : items) {
            ((wo1) t).b(item);
        }
    }

    public ei0(List items) {
        ((wo1) t).c(items);
    }

    public ei0(cp1 trackTypes) {
        u = trackTypes;
    }

    public ei0(android.content.Context context) {
        s = context;
    }
}
