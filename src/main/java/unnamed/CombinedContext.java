/*
 * Immutable linked context in which each node holds one element and a left part, so that a chain
 * of nodes forms a set of elements keyed by ContextKey. Lookup and removal start at the newest
 * element and walk left. Fold visits elements from the leftmost one to the newest, and plus merges
 * another context by folding it into this one. Equality ignores order: two chains are equal when
 * they have the same length and every element here is found, equal, under its key in the other.
 * The equals walk expects the innermost left part to be a single element.
 */
package unnamed;

import java.io.Serializable;

public final class CombinedContext implements ExecutionContext, Serializable {
    public final ExecutionContext left;
    public final ContextElement element;

    public CombinedContext(ContextElement element, ExecutionContext left) {
        // Calling getClass forces a NullPointerException on a null argument before any field is
        // set.
        left.getClass();
        element.getClass();
        this.left = left;
        this.element = element;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        context.getClass();
        // Adding the empty context changes nothing, so this node is returned as is; any other
        // context folds its elements onto this one through the PluginMethodHandler(8) operation.
        return context == EmptyExecutionContext.INSTANCE ? this : (ExecutionContext) context.fold(this, new PluginMethodHandler(8));
    }

    @Override
    public final ContextElement findElement(ContextKey key) {
        key.getClass();
        CombinedContext combinedContext = this;
        // Walks the chain iteratively rather than recursively: it checks this node's element, then
        // moves left until the left part is no longer a node and asks that part directly; null
        // means no element matches the key.
        while (true) {
            ContextElement found = combinedContext.element.findElement(key);
            if (found != null) {
                return found;
            }
            ExecutionContext next = combinedContext.left;
            if (!(next instanceof CombinedContext)) {
                return next.findElement(key);
            }
            combinedContext = (CombinedContext) next;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        CombinedContext current = this;
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext other = (CombinedContext) obj;
                // Both chains must have the same size before their elements are compared.
                int thisSize = 2;
                CombinedContext otherCursor = other;
                // Sizes start at 2 because a node whose left part is a plain element already holds
                // two elements; each further node to the left adds one, so node(node(element)) has
                // size 3.
                int otherSize = 2;
                while (true) {
                    ExecutionContext otherLeft = otherCursor.left;
                    otherCursor = otherLeft instanceof CombinedContext ? (CombinedContext) otherLeft : null;
                    if (otherCursor == null) {
                        CombinedContext thisCursor = this;
                        while (true) {
                            ExecutionContext thisLeft = thisCursor.left;
                            thisCursor = thisLeft instanceof CombinedContext ? (CombinedContext) thisLeft : null;
                            if (thisCursor == null) {
                                if (otherSize == thisSize) {
                                    boolean containsAll;
                                    // Each element of this chain, including the final plain
                                    // element, must be found under its own key in other and be
                                    // equal to it; the first mismatch ends the check with false.
                                    while (true) {
                                        ContextElement item = current.element;
                                        if (!Equality.areEqual(other.findElement(item.getKey()), item)) {
                                            containsAll = false;
                                            break;
                                        }
                                        ExecutionContext rest = current.left;
                                        if (!(rest instanceof CombinedContext)) {
                                            rest.getClass();
                                            ContextElement last = (ContextElement) rest;
                                            containsAll = Equality.areEqual(other.findElement(last.getKey()), last);
                                            break;
                                        }
                                        current = (CombinedContext) rest;
                                    }
                                    if (containsAll) {
                                        return true;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            thisSize++;
                        }
                    }
                    otherSize++;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Summing element hashes down the chain makes the result independent of order, in step
        // with the order-insensitive equals.
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // The left part is folded first, so the operation meets elements from the oldest one to
        // this node's element.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final String toString() {
        return Binder.appendClosing(new StringBuilder("["), (String) fold("", new PluginMethodHandler(6)), ']');
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        key.getClass();
        ContextElement own = this.element;
        ContextElement found = own.findElement(key);
        ExecutionContext left = this.left;
        // A match on this node's element drops only that element by returning the left part
        // unchanged.
        if (found != null) {
            return left;
        }
        ExecutionContext reduced = left.minusKey(key);
        // An unchanged left part keeps this same node and avoids an allocation, an emptied left
        // part leaves only the own element, and any other result gets a new node over the reduced
        // left.
        return reduced == left ? this : reduced == EmptyExecutionContext.INSTANCE ? own : new CombinedContext(own, reduced);
    }
}
