package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Follows which camera ids the device has; collectJob runs while collecting. */
public final class PresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean();
    public CollectionJob collectJob;
}
