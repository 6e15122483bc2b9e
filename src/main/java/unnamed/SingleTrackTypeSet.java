package unnamed;

import java.util.Collections;

/** A set of one track type. */
public final class SingleTrackTypeSet {
    public final ImmutableSet set;

    public SingleTrackTypeSet(int value) {
        set = new ImmutableSet(Collections.singleton(value));
    }
}
