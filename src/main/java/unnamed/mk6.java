package unnamed;

import java.util.TreeSet;

/** Makes the default SortedSet. */
public final class mk6 implements ObjectConstructor {
    public static final mk6 D = new mk6();

    @Override
    public Object a() {
        return new TreeSet<>();
    }
}
