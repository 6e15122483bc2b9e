package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/** Collection.toArray(T[]) for collections that write their own. */
public abstract class CollectionArrays {
    /**
     * Fills target when the collection fits, putting null after the last element if there is room,
     * else returns a new array of target's component type.
     */
    public static Object[] toArrayInto(Collection collection, Object[] target) {
        int size = collection.size();
        Object[] result = target.length >= size ? target
                : (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
        Iterator iterator = collection.iterator();
        for (int i = 0; i < size; i++) {
            result[i] = iterator.next();
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }
}
