package unnamed;

import java.util.RandomAccess;

public abstract class ReadOnlyRandomAccessList extends j1 implements RandomAccess {
}
