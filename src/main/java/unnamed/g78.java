package unnamed;

import java.util.ArrayList;

/**
 * By kind: a media item's speed provider (NORMAL_SPEED is the default), or as an object
 * constructor (LIST_CONSTRUCTOR) the default List.
 */
public final class g78 implements ObjectConstructor {
    public static final g78 NORMAL_SPEED = new g78(0);
    public static final g78 LIST_CONSTRUCTOR = new g78(1);
    public final int kind;

    public g78(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return new ArrayList<>();
    }
}
