package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A composition of sequences (b) with its HDR mode (f); also its own builder. */
public final class Composition {
    public ImmutableList b;
    public int f;

    public Composition(EditedMediaItemSequence first, EditedMediaItemSequence[] more) {
        ArrayList all = new ArrayList();
        all.add(first);
        java.util.Collections.addAll(all, more);
        b = new ImmutableList(all.toArray());
    }

    private Composition(ImmutableList b, int f) {
        this.b = b;
        this.f = f;
    }

    /** The built composition. */
    public Composition a() {
        if (b.isEmpty()) {
            throw new IllegalStateException("A composition needs a sequence");
        }
        return new Composition(b, f);
    }

    /** A builder holding this composition's values. */
    public Composition b() {
        return new Composition(b, f);
    }

    public void c(List sequences) {
        b = new ImmutableList(sequences.toArray());
    }
}
