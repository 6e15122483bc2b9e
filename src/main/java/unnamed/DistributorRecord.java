package unnamed;

import java.util.Set;

/**
 * Receives the push distributors found while the table changes.
 */
public final class DistributorRecord {
    public Set<DistributorEntry> result;
}
