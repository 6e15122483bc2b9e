package unnamed;

import java.util.List;

/** A repeated int (or enum) field of a message. */
public interface lz6 extends List<Integer> {
}
