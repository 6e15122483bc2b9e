/*
 * Pairs a metadata type with a name and prints the key as its name inside Metadata.Key(...).
 * keyCache is a static map created once when the class loads.
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
    public final static HashMap keyCache;
    public final String name;
    public final MetadataType type;

    static {
        keyCache = new HashMap();
    }

    public MetadataKey(MetadataType type, String name) {
        super();
        this.name = name;
        this.type = type;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendTo(new StringBuilder("Metadata.Key("), this.name, ')');
    }
}
