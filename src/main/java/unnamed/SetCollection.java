/*
 * Raw Collection type that also offers toSet, which returns a raw Set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SetCollection extends Collection {

  Set toSet();
}
