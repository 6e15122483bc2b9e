/*
 * An empty final class that declares no fields or methods, only the default constructor.
 */
package unnamed;

public final class hz1 {
}
