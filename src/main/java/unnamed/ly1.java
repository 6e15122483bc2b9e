package unnamed;

import java.util.LinkedHashSet;

/** Makes the default Set. */
public final class ly1 implements ObjectConstructor {
    public static final ly1 C = new ly1();

    @Override
    public Object a() {
        return new LinkedHashSet<>();
    }
}
