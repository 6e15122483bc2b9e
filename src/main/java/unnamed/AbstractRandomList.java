/*
 * A list base whose isRandomAccess is true only for subclasses that also implement RandomAccess.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A read-only random-access list. */
public abstract class AbstractRandomList extends AbstractList {
    public boolean isRandomAccess() {
        return this instanceof RandomAccess;
    }
}
