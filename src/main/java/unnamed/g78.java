package unnamed;

import java.util.ArrayList;

/**
 * By kind: a media item's speed provider (w is the default, normal speed), or as an object
 * constructor (A) the default List.
 */
public final class g78 implements ObjectConstructor {
    public static final g78 w = new g78(0);
    public static final g78 A = new g78(1);
    public final int kind;

    public g78(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ArrayList<>();
    }
}
