package unnamed;

import java.util.TreeMap;

/** Makes the default SortedMap. */
public final class ez4 implements ObjectConstructor {
    public static final ez4 A = new ez4();

    @Override
    public Object a() {
        return new TreeMap<>();
    }
}
