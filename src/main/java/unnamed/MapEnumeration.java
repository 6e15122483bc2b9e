package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

/**
 * Enumerates four maps: in mode 0 each maps the keys of one row of TagTables.byGroup to its
 * entries; in any other mode they are empty.
 */
public final class MapEnumeration implements Enumeration {
    public final int mode;
    public int index = 0;

    public MapEnumeration(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean hasMoreElements() {
        switch (mode) {
            case 0: {
                // Reads the tables so that they are loaded.
                TagEntry[] groups = TagTables.groups;
                // Both modes yield exactly four elements, so mode 0 needs byGroup to have at least
                // four rows.
                return index < 4;
            }
            default: {
                TagEntry[] groups = TagTables.groups;
                return index < 4;
            }
        }
    }

    @Override
    public final Object nextElement() {
        switch (mode) {
            case 0: {
                HashMap map = new HashMap<>();
                // An entry whose key equals an earlier one replaces it.
                for (TagEntry entry : TagTables.byGroup[index]) {
                    map.put(entry.key, entry);
                }
                // index advances only after the map is built, so a failing row leaves it
                // unchanged.
                index++;
                return map;
            }
            default: {
                index++;
                return new HashMap<>();
            }
        }
    }
}
