/*
 * An empty interface; nm.w takes two ints and returns a mo3.
 */
package unnamed;

public interface mo3 {
}
