package unnamed;

import java.util.Arrays;

/** Array elements joined into text. */
public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    /** The elements in brackets, turned to text by transform; defaults as CollectionUtils.joinToString's. */
    public static String joinElements(Object[] array, SingleArgFunction transform, int defaults) {
        return CollectionUtils.joinToString(Arrays.asList(array), null, "[", "]", transform, defaults);
    }
}
