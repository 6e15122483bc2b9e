package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A composition of sequences with its HDR mode; also its own builder. */
public final class Composition {
    public ImmutableList sequences;
    public int hdrMode;

    public Composition(EditedMediaItemSequence first, EditedMediaItemSequence[] more) {
        ArrayList all = new ArrayList();
        all.add(first);
        java.util.Collections.addAll(all, more);
        sequences = new ImmutableList(all.toArray());
    }

    private Composition(ImmutableList sequences, int hdrMode) {
        this.sequences = sequences;
        this.hdrMode = hdrMode;
    }

    /** The built composition. */
    public Composition build() {
        if (sequences.isEmpty()) {
            throw new IllegalStateException("A composition needs a sequence");
        }
        return new Composition(sequences, hdrMode);
    }

    /** A builder holding this composition's values. */
    public Composition buildUpon() {
        return new Composition(sequences, hdrMode);
    }

    public void setSequences(List sequences) {
        this.sequences = new ImmutableList(sequences.toArray());
    }
}
