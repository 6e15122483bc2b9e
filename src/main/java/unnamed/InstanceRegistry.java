/*
 * Holds a single static HashMap shared by every user of the class.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class InstanceRegistry implements Closeable {
    public static final HashMap cache = new HashMap<>();
}
