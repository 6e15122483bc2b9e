/*
 * An empty interface that requires no methods and only marks the types implementing it.
 */
package unnamed;

public interface SecondaryComponent {
}
