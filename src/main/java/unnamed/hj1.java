package unnamed;

import java.util.LinkedHashMap;

/** By kind; as an object constructor (MAP_CONSTRUCTOR) it makes the default Map. */
public final class hj1 implements ObjectConstructor {
    public static final hj1 MAP_CONSTRUCTOR = new hj1(0);
    public final int kind;

    public hj1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }
}
