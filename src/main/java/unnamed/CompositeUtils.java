package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Utility functions for composites.
 */
public abstract class CompositeUtils {
    /**
     * Returns an empty element for no inputs, the sole input for one, and a composite of all of
     * them otherwise.
     */
    public static Element combine(Element... elements) {
        List list = Arrays.asList(elements);
        if (list.isEmpty()) return new EmptyElement();
        else if (list.size() == 1) return (Element)list.get(0);

        return new CompositeElement(list);
    }
}
