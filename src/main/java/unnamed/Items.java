package unnamed;

import java.util.Iterator;

/** A sequence of items that can be iterated again and again. */
public interface Items {
    Iterator iterator();
}
