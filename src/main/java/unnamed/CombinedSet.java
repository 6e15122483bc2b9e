package unnamed;

import java.util.LinkedHashSet;

/** A set made of two: mode 1 is the first without the second, any other mode their union. */
public final class CombinedSet {
    private final ImmutableSet first;
    private final SingleTrackTypeSet second;
    private final int mode;

    public CombinedSet(ImmutableSet first, SingleTrackTypeSet second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    public ImmutableSet immutableCopy() {
        LinkedHashSet result = new LinkedHashSet(first);
        if (mode == 1) {
            result.removeAll(second.set);
        } else {
            result.addAll(second.set);
        }
        return new ImmutableSet(result);
    }
}
