/*
 * An empty interface; nm.y takes a z23 as its argument.
 */
package unnamed;

public interface z23 {
}
