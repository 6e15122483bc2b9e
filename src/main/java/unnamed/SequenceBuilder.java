package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds a EditedMediaItemSequence (t the items, u the track types, -2 by default), or, made from a context, holds it
 * in s for the asset loader.
 */
public final class SequenceBuilder {
    public Object s;
    public Object t = new ImmutableListBuilder(4);
    public Object u = new ImmutableSet(Collections.singleton(-2));

    public SequenceBuilder(EditedMediaItem[] items) {
        for (EditedMediaItem item : items) {
            ((ImmutableListBuilder) t).b(item);
        }
    }

    public SequenceBuilder(List items) {
        ((ImmutableListBuilder) t).c(items);
    }

    public SequenceBuilder(ImmutableSet trackTypes) {
        u = trackTypes;
    }

    public SequenceBuilder(android.content.Context context) {
        s = context;
    }
}
