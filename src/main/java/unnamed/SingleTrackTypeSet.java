package unnamed;

import java.util.Collections;

/** A set of one track type. */
public final class SingleTrackTypeSet {
    public final ImmutableSet a;

    public SingleTrackTypeSet(int value) {
        a = new ImmutableSet(Collections.singleton(value));
    }
}
