/*
 * Value event pairing an int n with a muted flag; equality, hash and text all use both fields.
 */
package unnamed;

public final class SystemMuted implements CallEvent {

    public final int n;
    public final boolean muted;

    public SystemMuted(int n, boolean muted) {
        this.n = n;
        this.muted = muted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null.
        if (!(o instanceof SystemMuted)) {
            return false;
        }
        SystemMuted other = (SystemMuted) o;
        if (n != other.n) {
            return false;
        }
        return muted == other.muted;
    }

    @Override
    public final int hashCode() {
        // Example: n=2, muted=true gives 2*31=62, plus Boolean.hashCode(true)=1231, for 1293.
        int result = Integer.hashCode(n) * 31;
        return Boolean.hashCode(muted) + result;
    }

    @Override
    public final String toString() {
        return "SystemMuted(n=" + n + ", muted=" + muted + ")";
    }
}
