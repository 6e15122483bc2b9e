package unnamed;

import java.util.HashSet;

/** Keys under which engines are kept in the EngineCache. */
public final class CacheKeys {
    public static final HashSet keys = new HashSet();

    private CacheKeys() {
    }
}
