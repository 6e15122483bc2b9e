package unnamed;

import java.util.Objects;

/** A call ended; reason says how, e.g. "answered" when it was taken on another screen. */
public final class CallEnded implements CallEvent {
    public final String reason;

    public CallEnded(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CallEnded && Objects.equals(((CallEnded) other).reason, this.reason);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.reason);
    }

    @Override
    public String toString() {
        return "CallEnded(" + this.reason + ")";
    }
}
