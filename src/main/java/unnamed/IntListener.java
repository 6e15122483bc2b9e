/*
 * Callback taking one primitive int, so no Integer boxing is needed.
 */
package unnamed;

public interface IntListener {
    void invoke(int value);
}
