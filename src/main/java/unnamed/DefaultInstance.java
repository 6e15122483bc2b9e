/*
 * Stateless singleton type: every DefaultInstance equals any other and hashes to 0. Loading the
 * class first calls ValueCodes.of with 0, 1 and 2.
 */
package unnamed;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    static {
        ValueCodes.of(0);
        ValueCodes.of(1);
        ValueCodes.of(2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DefaultInstance;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
