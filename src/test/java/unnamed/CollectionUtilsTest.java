/*
 * Checks that joinToString honours its default mask and that take and intersect keep the order of
 * the first list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CollectionUtilsTest {
    @Test
    public void joinLeavesDefaultedPartsAtTheirDefaults() {
        List<Object> items = Arrays.asList(1, 2, 3);
        // With every argument null and mask 63, the separator defaults to a comma and a space, and
        // no brackets wrap the text.
        assertEquals("1, 2, 3", CollectionUtils.joinToString(items, null, null, null, null, 63));
        // 30 defaults prefix and postfix only: the given separator and transform apply.
        SingleArgFunction hex = value -> Integer.toHexString(10 + (Integer) value);
        // Worked: 1, 2, 3 map to 11, 12, 13, which print in hex as b, c, d, joined with no
        // separator and without the given brackets.
        assertEquals("bcd", CollectionUtils.joinToString(items, "", "[", "]", hex, 30));
    }

    @Test
    public void takeAndIntersectKeepTheFirstOrder() {
        List<Object> items = Arrays.asList("c", "a", "b", "a");
        assertEquals(Arrays.asList("c", "a"), CollectionUtils.take(items, 2));
        // The a that appears twice in items comes out once.
        assertEquals(Arrays.asList("a", "b"), CollectionUtils.toList(CollectionUtils.intersect(items, Arrays.asList("b", "a"))));
    }
}
