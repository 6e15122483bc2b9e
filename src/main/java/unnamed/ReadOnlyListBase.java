package unnamed;

import java.util.AbstractList;

/** Base of read-only lists; every change throws UnsupportedOperationException. */
public abstract class ReadOnlyListBase extends AbstractList {
}
