package unnamed;

import java.util.Map;

/** For one camera key: per group, the values it takes for each capture category. */
public final class KeyTable {
    public final Map byGroup;

    public KeyTable(Map byGroup) {
        this.byGroup = byGroup;
    }
}
