/*
 * Mutable holder for three int values, with no behavior of its own.
 */
package unnamed;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
