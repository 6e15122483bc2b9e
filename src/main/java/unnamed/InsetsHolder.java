/*
 * Stores one insets value per type bit and answers a mask query with the per-side maximum over the
 * set types in it.
 */
package unnamed;

/** Window insets: per type (bit i of a type mask) the sizes an InsetsBuilder set. */
public final class InsetsHolder {
    public final InsetsImpl impl;

    public InsetsHolder(InsetValues[] byType) {
        impl = new Stored(this, byType);
    }

    static final class Stored extends InsetsImpl {
        final InsetValues[] byType;

        Stored(InsetsHolder host, InsetValues[] byType) {
            super(host);
            this.byType = byType;
        }

        @Override
        public InsetValues getInsets(int typeMask) {
            InsetValues result = InsetValues.NONE;
            for (int i = 0; i < byType.length; i++) {
                // Unset types are skipped, and a mask with no set types gives zeros. For example,
                // mask 3 with type bit 0 at (0,10,0,0) and bit 1 at (0,24,0,0) gives (0,24,0,0).
                if ((typeMask & (1 << i)) != 0 && byType[i] != null) {
                    result = InsetValues.max(result, byType[i]);
                }
            }
            return result;
        }
    }
}
