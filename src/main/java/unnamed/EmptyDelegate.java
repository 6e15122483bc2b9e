/*
 * Adds no members and behaves exactly as DelegateBase.
 */
package unnamed;

public final class EmptyDelegate extends DelegateBase {
}
