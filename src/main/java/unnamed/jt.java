/*
 * An empty interface with no members; o11.e takes a jt as its first argument.
 */
package unnamed;

public interface jt {
}
