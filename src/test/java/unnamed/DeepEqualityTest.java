/*
 * Checks deep equality over arrays, lists and maps whose keys are arrays, the matching hash code,
 * and plain map equality across map implementations.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class DeepEqualityTest {
    @Test
    public void comparesArrayContentsAndFloatRules() {
        // Here 0.0 matches -0.0, and NaN matches NaN.
        assertTrue(DeepEquality.deepEquals(new double[] {0.0, Double.NaN}, new double[] {-0.0, Double.NaN}));
        assertTrue(DeepEquality.deepEquals(new Object[] {new int[] {1}}, new Object[] {new int[] {1}}));
        // Arrays of different component types differ even when they hold the same numbers.
        assertFalse(DeepEquality.deepEquals(new int[] {1}, new long[] {1}));
        // A boxed double and a boxed float of the same value differ.
        assertFalse(DeepEquality.deepEquals(1.0d, 1.0f));
        assertFalse(DeepEquality.deepEquals(null, new int[0]));
    }

    @Test
    public void comparesListsAndMapsWithArrayKeysByContent() {
        assertTrue(DeepEquality.deepEquals(Arrays.asList(new byte[] {1}), Arrays.asList(new byte[] {1})));
        assertFalse(DeepEquality.deepEquals(Arrays.asList(1, 2), Arrays.asList(1)));
        Map<Object, Object> a = new HashMap<>();
        a.put(new int[] {1, 2}, "x");
        Map<Object, Object> b = new HashMap<>();
        b.put(new int[] {1, 2}, "x");
        assertTrue(DeepEquality.deepEquals(a, b));
        // HashMap compares array keys by identity, so this adds a second key, and b no longer
        // matches a.
        b.put(new int[] {1, 2}, "y");
        assertFalse(DeepEquality.deepEquals(a, b));
        assertEquals(DeepEquality.deepHashCode(new int[] {3}), DeepEquality.deepHashCode(new int[] {3}));
    }

    @Test
    public void mapsOfOtherImplementationsWithSameEntriesAreEqual() {
        Map<String, Integer> hash = new HashMap<>();
        hash.put("a", 1);
        assertTrue(MapEquality.mapsEqual(hash, new TreeMap<>(hash)));
        // A map never equals something that is not a map.
        assertFalse(MapEquality.mapsEqual(hash, "a"));
    }
}
