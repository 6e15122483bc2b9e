/*
 * A value type: two contexts are equal when backend name, priority and extras contents all match,
 * with extras compared by content rather than by array identity.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Where logged events go: a backend's name, its extras and a priority. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransportContext)) {
            return false;
        }
        TransportContext that = (TransportContext) other;
        // A null extras equals only another null extras; backendName is dereferenced, so it must
        // be non-null here.
        return backendName.equals(that.backendName) && Arrays.equals(extras, that.extras) && priority == that.priority;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode hashes extras by content, matching the content comparison in equals.
        return Objects.hash(backendName, Arrays.hashCode(extras), priority);
    }

    @Override
    public String toString() {
        // Extras are left out of the text.
        return "TransportContext(" + backendName + ", " + priority + ")";
    }
}
