package unnamed;

import java.util.RandomAccess;

public abstract class ReadOnlyArrayList2 extends ReadOnlyListBase implements RandomAccess {
}
