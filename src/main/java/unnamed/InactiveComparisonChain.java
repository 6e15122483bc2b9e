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
    public final ChainedComparison compareInts(int i, int i2) {
        return this;
    }


    @Override
    public final ChainedComparison compareLongs(long j, long j2) {
        return this;
    }


    @Override
    public final ChainedComparison compareWith(Object obj, Object obj2, Comparator comparator) {
        return this;
    }


    @Override
    public final ChainedComparison compareFlags(boolean z, boolean z2) {
        return this;
    }


    @Override
    public final ChainedComparison compareFlagsReversed(boolean z, boolean z2) {
        return this;
    }


    @Override
    public final int result() {
        return this.result;
    }
}
