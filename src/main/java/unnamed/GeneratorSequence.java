package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The values seed gives and then next gives for each previous value, up to the first null. mask
 * tells which arguments the caller left out (3: none is defaulted here).
 */
public final class GeneratorSequence implements Items {
    private final ThrowingSupplier seed;
    private final SingleArgFunction next;

    public GeneratorSequence(ThrowingSupplier seed, SingleArgFunction next, int mask) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private boolean started;
            private boolean ready;
            private Object value;

            private void advance() {
                if (!ready) {
                    value = started ? (value == null ? null : next.invoke(value)) : seed.invoke();
                    started = true;
                    ready = true;
                }
            }

            @Override
            public boolean hasNext() {
                advance();
                return value != null;
            }

            @Override
            public Object next() {
                advance();
                if (value == null) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return value;
            }
        };
    }
}
