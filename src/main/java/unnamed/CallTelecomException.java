/*
 * Declares an AndroidException subtype with no members of its own.
 */
package unnamed;

import android.util.AndroidException;

public final class CallTelecomException extends AndroidException {
}
