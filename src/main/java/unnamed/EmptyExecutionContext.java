/*
 * The one shared context that holds no elements: lookups find nothing, folding returns the start
 * value unchanged, and adding another context gives back that context itself.
 */
package unnamed;

import java.io.Serializable;

/** The context without elements. */
public final class EmptyExecutionContext implements ExecutionContext, Serializable {
    public static final EmptyExecutionContext INSTANCE = new EmptyExecutionContext();

    private EmptyExecutionContext() {
    }

    @Override
    public final ContextElement findElement(ContextKey key) {
        return null;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        // Throws NullPointerException for a null context before anything is returned.
        context.getClass();
        return context;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        // Removing any key still leaves no elements, so the same instance serves.
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyExecutionContext";
    }
}
