/*
 * Checks a context made of two keyed elements: lookup by key, replacement when an element with the
 * same key is added, removal by key, equality regardless of order, and the text form.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CombinedContextTest {
    /**
     * Two separate keys, so a and b never replace each other.
     */
    private static final ContextKey FIRST = new ContextKey() {
    };
    private static final ContextKey SECOND = new ContextKey() {
    };

    /**
     * A minimal element that returns its key and prints its name, which keeps the toString checks
     * readable.
     */
    private static final class Named implements ContextElement {
        final ContextKey key;
        final String name;

        Named(ContextKey key, String name) {
            this.key = key;
            this.name = name;
        }

        @Override
        public ContextKey getKey() {
            return key;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final Named a = new Named(FIRST, "a");
    private final Named b = new Named(SECOND, "b");

    @Test
    public void aContextHoldsOneElementPerKey() {
        CombinedContext both = new CombinedContext(b, a);
        assertSame(a, both.findElement(FIRST));
        Named replacement = new Named(FIRST, "a2");
        // The replacement shares a's key, so it takes a's place while b stays.
        ExecutionContext replaced = both.plus(replacement);
        assertSame(replacement, replaced.findElement(FIRST));
        assertSame(b, replaced.findElement(SECOND));
        // Removing b's key leaves a itself, not a wrapper around it.
        assertSame(a, both.minusKey(SECOND));
        // Adding the empty context returns the same instance.
        assertSame(both, both.plus(EmptyExecutionContext.INSTANCE));
    }

    @Test
    public void equalityIgnoresOrderAndTextListsFromTheLeft() {
        assertEquals(new CombinedContext(b, a), new CombinedContext(a, b));
        assertNotEquals(new CombinedContext(b, a), new CombinedContext(b, new Named(FIRST, "c")));
        // Built from b then a, the text lists a first.
        assertEquals("[a, b]", new CombinedContext(b, a).toString());
    }
}
