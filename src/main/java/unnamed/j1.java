package unnamed;

import java.util.AbstractList;

/** Base of read-only lists; every change throws UnsupportedOperationException. */
public abstract class j1 extends AbstractList {
}
