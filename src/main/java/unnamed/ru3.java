/*
 * Interface ru3 declares two methods, i and q, and each returns a long.
 */
package unnamed;

public interface ru3 {
    long i();

    long q();
}
