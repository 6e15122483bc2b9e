package unnamed;

import java.util.HashMap;

/** Options of one image load, by name. */
public final class LoadOptions extends HashMap<String, Object> {
}
