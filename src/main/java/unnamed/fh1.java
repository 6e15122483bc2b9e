package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

/** Makes the default ConcurrentNavigableMap. */
public final class fh1 implements ObjectConstructor {
    public static final fh1 B = new fh1();

    @Override
    public Object a() {
        return new ConcurrentSkipListMap<>();
    }
}
