/*
 * Final link of a comparison chain whose order is already settled. Each compare method returns
 * this same object without looking at its arguments, and result reports the value stored at
 * construction.
 */
package unnamed;

import java.util.Comparator;

/**
 * A chain whose result is already decided. Every compare call is ignored and result() returns the
 * stored value.
 */
public final class InactiveComparisonChain extends ChainedComparison {
    public final int result;

    public InactiveComparisonChain(int result) {
        this.result = result;
    }


    @Override
    public final ChainedComparison compareInts(int v, int w) {
        return this;
    }


    @Override
    public final ChainedComparison compareLongs(long v, long w) {
        return this;
    }


    /**
     * The comparator is never called here, so the values are never compared.
     */
    @Override
    public final ChainedComparison compareWith(Object left, Object right, Comparator comparator) {
        return this;
    }


    @Override
    public final ChainedComparison compareFlags(boolean v, boolean w) {
        return this;
    }


    @Override
    public final ChainedComparison compareFlagsReversed(boolean v, boolean w) {
        return this;
    }


    @Override
    public final int result() {
        // The value is returned unchanged, so a chain built with -1 yields -1 however many
        // compares follow.
        return this.result;
    }
}
