/*
 * Pairs a listener with its executor as one value used for equality and hashing.
 */
package unnamed;

/**
 * Wrapper class to store listener with its executor
 */
public final class ListenerWrapper {
    public final ListenerInterface listener;
    public final ExecutorHandle executor;

    public ListenerWrapper(ListenerInterface listener, ExecutorHandle executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListenerWrapper)) {
            return false;
        } else {
            ListenerWrapper wrapper = (ListenerWrapper) other;
            // This compares references, not equals(), so two wrappers match only when they hold
            // the very same listener and executor objects.
            return this.listener == wrapper.listener && this.executor == wrapper.executor;
        }
    }

    @Override
    public int hashCode() {
        // A null listener or executor makes this throw; the hash is 31 times the listener's hash
        // plus the executor's hash.
        int result = this.listener.hashCode();
        result = 31 * result + this.executor.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ListenerWrapper(listener=" + this.listener + ", executor=" + this.executor + ")";
    }
}
