package unnamed;

import java.util.LinkedHashMap;

/** By kind; as an object constructor (A) it makes the default Map. */
public final class hj1 implements ObjectConstructor {
    public static final hj1 A = new hj1(0);
    public final int kind;

    public hj1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }
}
