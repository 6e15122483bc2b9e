package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Builds an EditedMediaItemSequence (its items, and its track types, -2 by default), or, made from
 * a context, holds the context for the asset loader.
 */
public final class SequenceBuilder {
    public Object context;
    public Object items = new ImmutableListBuilder(4);
    public Object trackTypes = new ImmutableSet(Collections.singleton(-2));

    public SequenceBuilder(EditedMediaItem[] items) {
        for (EditedMediaItem item : items) {
            ((ImmutableListBuilder) this.items).add(item);
        }
    }

    public SequenceBuilder(List items) {
        ((ImmutableListBuilder) this.items).addAll(items);
    }

    public SequenceBuilder(ImmutableSet trackTypes) {
        this.trackTypes = trackTypes;
    }

    public SequenceBuilder(android.content.Context context) {
        this.context = context;
    }
}
