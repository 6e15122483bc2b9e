package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A composition of sequences (b) with its HDR mode (f); also its own builder. */
public final class da0 {
    public ew2 b;
    public int f;

    public da0(EditedMediaItemSequence first, EditedMediaItemSequence[] more) {
        ArrayList all = new ArrayList();
        all.add(first);
        java.util.Collections.addAll(all, more);
        b = new ew2(all.toArray());
    }

    private da0(ew2 b, int f) {
        this.b = b;
        this.f = f;
    }

    /** The built composition. */
    public da0 a() {
        if (b.isEmpty()) {
            throw new IllegalStateException("A composition needs a sequence");
        }
        return new da0(b, f);
    }

    /** A builder holding this composition's values. */
    public da0 b() {
        return new da0(b, f);
    }

    public void c(List sequences) {
        b = new ew2(sequences.toArray());
    }
}
