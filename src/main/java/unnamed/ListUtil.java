package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtil {
    /**
     * The list form of a successful answer: the value alone.
     */
    public static List successList(Object value) {
        ArrayList list = new ArrayList(1);
        list.add(value);
        return list;
    }

    /**
     * The list form of a failed answer: the given elements in order, nulls kept.
     */
    public static List failureList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A new empty list of effects. */
    public static EffectList newEffectList() {
        return new EffectList();
    }

    /** A copy of the effects. */
    public static EffectList copyEffects(EffectList effects) {
        return new EffectList(effects);
    }

    /** A growable list of the elements, in order. */
    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
