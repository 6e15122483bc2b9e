/*
 * Pairs a ProcessingEdge with a list of output configs, refuses null for either at construction,
 * and compares, hashes and prints by both values.
 */
package unnamed;

import java.util.List;

public final class InConfig {
    public final ProcessingEdge surfaceEdge;

    public final List outConfigs;

    public InConfig(ProcessingEdge surfaceEdge, List outConfigs) {
        if (surfaceEdge == null) {
            NullChecks.throwNull("Null surfaceEdge");
            // The explicit throw ends construction here even if the helper above returns.
            throw null;
        }
        this.surfaceEdge = surfaceEdge;
        if (outConfigs == null) {
            NullChecks.throwNull("Null outConfigs");
            throw null;
        }
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InConfig) {
            InConfig inConfig = (InConfig) other;
            if (surfaceEdge.equals(inConfig.surfaceEdge) && outConfigs.equals(inConfig.outConfigs)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, the same multiplier; mixing both component hashes keeps equal pairs
        // hashing equal, as equals requires.
        return ((surfaceEdge.hashCode() ^ 0xF4243) * 1000003) ^ outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        return "In{surfaceEdge=" + surfaceEdge + ", outConfigs=" + outConfigs + "}";
    }
}
