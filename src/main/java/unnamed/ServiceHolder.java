/*
 * Holds one public static ServiceApi reference that any code may replace.
 */
package unnamed;

public abstract class ServiceHolder {
    public static ServiceApi sInstance;
}
