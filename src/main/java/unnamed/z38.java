package unnamed;

import java.util.ArrayDeque;

/** Makes the default Queue. */
public final class z38 implements ObjectConstructor {
    public static final z38 A = new z38();

    @Override
    public Object a() {
        return new ArrayDeque<>();
    }
}
