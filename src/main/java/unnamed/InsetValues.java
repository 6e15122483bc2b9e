/*
 * Holds four immutable pixel sizes, one per side, and combines two sets side by side with max.
 * equals and hashCode both use all four values, so equal sizes hash alike.
 */
package unnamed;

/** Four inset sizes in pixels. */
public final class InsetValues {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The larger size on each side. */
    public static InsetValues max(InsetValues a, InsetValues b) {
        // Each side is compared on its own, so max((1,5,0,0),(3,2,0,0)) gives (3,5,0,0), which
        // need not equal either argument.
        return new InsetValues(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and gives false.
        if (!(o instanceof InsetValues)) return false;
        InsetValues v = (InsetValues) o;
        return left == v.left && top == v.top && right == v.right && bottom == v.bottom;
    }

    @Override
    public int hashCode() {
        // Each side is folded in with a factor of 31. Swapped sides such as (1,2,0,0) and
        // (2,1,0,0) therefore usually hash differently.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }
}
