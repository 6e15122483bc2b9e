/*
 * Callback contract that receives an integer trim level through onTrimMemory.
 */
package unnamed;

public interface MemoryTrimListener {
    void onTrimMemory(final int level);
}
