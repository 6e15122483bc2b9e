package unnamed;

import java.util.List;

/** A repeated int (or enum) field of a message. */
public interface ProtoIntList extends List<Integer> {
}
