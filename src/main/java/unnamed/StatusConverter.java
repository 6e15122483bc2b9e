/*
 * Wraps a Play services Status in a new StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusConverter {
    private StatusConverter() {
    }

    public static StatusException toException(Status status) {
        return new StatusException(status);
    }
}
