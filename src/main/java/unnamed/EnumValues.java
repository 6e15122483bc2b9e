package unnamed;

import java.util.List;

/** The constants of an enum, in declaration order, as a list that cannot change. */
public interface EnumValues<E extends Enum<E>> extends List<E> {
}
