/*
 * A LinkedHashMap subclass with no members, so it iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class nl7 extends LinkedHashMap {
}
