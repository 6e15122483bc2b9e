/*
 * A single-method interface whose create hands back a value typed only as Object.
 */
package unnamed;

public interface dv {
    Object create();
}
