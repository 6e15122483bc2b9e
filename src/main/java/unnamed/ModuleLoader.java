package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Module directories already put in front of the class loader's native library paths. */
public final class ModuleLoader {
    public static final ModuleLoader INSTANCE = new ModuleLoader();
    public static final Set<String> addedPaths = new HashSet<>();

    private ModuleLoader() {
    }
}
