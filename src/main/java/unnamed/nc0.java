/*
 * Appends the four strings to sb in the order a, b, c, d.
 */
package unnamed;

public final class nc0 {
    public static void x(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
