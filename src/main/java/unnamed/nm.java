/*
 * Interface nm: w takes two ints and returns a mo3, n takes nothing, and y takes a z23.
 */
package unnamed;

public interface nm {
    mo3 w(int first, int second);

    void n();

    void y(z23 value);
}
