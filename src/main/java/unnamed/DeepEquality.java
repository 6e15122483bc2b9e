/*
 * Compares values by content. Primitive arrays, object arrays (nested arrays included), lists and
 * maps are walked recursively; boxed Double and Float use the same zero and NaN rule as the array
 * loops; anything else falls back to equals. deepHashCode follows the same branches and folds -0.0
 * into 0.0, so values that compare equal also hash equal. Mixed kinds, such as an int[] against a
 * long[] or a Double against a Float, reach equals and compare unequal.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DeepEquality {
    public static boolean deepEquals(Object a, Object b) {
        // Catches the same instance and the both-null case in one test.
        if (a == b) return true;
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        if (a instanceof int[] && b instanceof int[]) return Arrays.equals((int[]) a, (int[]) b);
        if (a instanceof long[] && b instanceof long[]) return Arrays.equals((long[]) a, (long[]) b);
        // Looped by hand instead of using Arrays.equals, which tells 0.0 from -0.0 by their bits;
        // here 0.0 and -0.0 match and NaN matches NaN.
        if (a instanceof double[] && b instanceof double[]) {
            double[] da = (double[]) a, db = (double[]) b;
            if (da.length != db.length) { return false; }
            for (int i = 0; i < da.length; i++) {
                if (!doubleEquals(da[i], db[i])) { return false; }
            }
            return true;
        }
        if (a instanceof float[] && b instanceof float[]) {
            float[] fa = (float[]) a, fb = (float[]) b;
            if (fa.length != fb.length) { return false; }
            for (int i = 0; i < fa.length; i++) {
                if (!floatEquals(fa[i], fb[i])) { return false; }
            }
            return true;
        }
        // Any reference array lands here, including String[] and int[][], whose rows come back
        // through the primitive branches.
        if (a instanceof Object[] && b instanceof Object[]) {
            Object[] oa = (Object[]) a, ob = (Object[]) b;
            if (oa.length != ob.length) { return false; }
            for (int i = 0; i < oa.length; i++) {
                if (!deepEquals(oa[i], ob[i])) { return false; }
            }
            return true;
        }
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a, lb = (List<?>) b;
            // Sizes are checked first, so both iterators run out together.
            if (la.size() != lb.size()) { return false; }
            Iterator<?> i1 = la.iterator(), i2 = lb.iterator();
            while (i1.hasNext() && i2.hasNext()) {
                if (!deepEquals(i1.next(), i2.next())) { return false; }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?,?> ma = (Map<?,?>) a, mb = (Map<?,?>) b;
            if (ma.size() != mb.size()) { return false; }
            for (Map.Entry<?,?> ea : ma.entrySet()) {
                Object key = ea.getKey();
                Object matchValue = null;
                boolean found = false;
                // Keys are searched linearly with deepEquals instead of mb.get, so array keys
                // match by content; this costs up to ma.size() times mb.size() comparisons.
                for (Map.Entry<?,?> eb : mb.entrySet()) {
                    if (deepEquals(key, eb.getKey())) { found = true; matchValue = eb.getValue(); break; }
                }
                // found separates a missing key from a key mapped to null.
                if (!found || !deepEquals(ea.getValue(), matchValue)) { return false; }
            }
            return true;
        }
        if (a instanceof Double && b instanceof Double) return doubleEquals(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Float && b instanceof Float) return floatEquals(((Number) a).floatValue(), ((Number) b).floatValue());
        return a.equals(b);
    }

    // Hash consistent with the content equality above (contents, not identity).
    public static int deepHashCode(Object a) {
        if (a == null) return 0;
        if (a instanceof byte[]) return Arrays.hashCode((byte[]) a);
        if (a instanceof int[]) return Arrays.hashCode((int[]) a);
        if (a instanceof long[]) return Arrays.hashCode((long[]) a);
        // Same recipe as Arrays.hashCode for doubles, with -0.0 folded to 0.0. The long
        // accumulator keeps the same low 32 bits as int arithmetic would, so the final cast gives
        // the usual result.
        if (a instanceof double[]) {
            long t = 1;
            for (double d : (double[]) a) {
                long b = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
                t = 31 * t + (int) (b ^ (b >>> 32));
            }
            return (int) t;
        }
        if (a instanceof float[]) {
            int t = 1;
            for (float f : (float[]) a) t = 31 * t + Float.floatToIntBits(f == 0.0f ? 0.0f : f);
            return t;
        }
        if (a instanceof Object[]) {
            int t = 1;
            for (Object e : (Object[]) a) t = 31 * t + deepHashCode(e);
            return t;
        }
        if (a instanceof List) {
            int t = 1;
            for (Object e : (List<?>) a) t = 31 * t + deepHashCode(e);
            return t;
        }
        // Entry hashes are summed, so iteration order does not matter and two maps with equal
        // content hash alike.
        if (a instanceof Map) {
            int t = 0;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) a).entrySet()) {
                t += (31 * deepHashCode(e.getKey())) ^ deepHashCode(e.getValue());
            }
            return t;
        }
        if (a instanceof Double) {
            double d = ((Number)a).doubleValue();
            long b = Double.doubleToLongBits(d == 0.0 ? 0.0 : d);
            return (int) (b ^ (b >>> 32));
        }
        if (a instanceof Float) {
            float f = ((Number) a).floatValue();
            return Float.floatToIntBits(f == 0.0f ? 0.0f : f);
        }
        return a.hashCode();
    }
    /**
     * Zeros are normalised before comparing: doubleEquals(-0.0, 0.0) turns -0.0 into 0.0 and
     * returns true. doubleEquals(NaN, NaN) fails the == test but passes the isNaN test.
     */
    public static boolean doubleEquals(double x, double y) { x = x == 0.0 ? 0.0 : x; y = y == 0.0 ? 0.0 : y; return x == y || Double.isNaN(x) && Double.isNaN(y); }
    public static boolean floatEquals(float x, float y) { x = x == 0.0f ? 0.0f : x; y = y == 0.0f ? 0.0f : y; return x == y || Float.isNaN(x) && Float.isNaN(y); }
}
