/*
 * A read-only list base that declares fast indexed access.
 */
package unnamed;

import java.util.RandomAccess;

/**
 * The RandomAccess marker tells callers that indexed get is fast.
 */
public abstract class ReadOnlyRandomAccessList extends ReadOnlyListBase implements RandomAccess {
}
