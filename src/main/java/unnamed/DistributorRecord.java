package unnamed;

import java.util.List;

/**
 * Receives the push distributors found while the table changes: their names.
 */
public final class DistributorRecord {
    public List<String> result;
}
