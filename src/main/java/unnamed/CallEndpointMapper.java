/*
 * Builds a platform telecom CallEndpoint from a CallEndpointCompat's name, type and identifier,
 * after calling CallEndpointFactory.ensureAvailable.
 */
package unnamed;

import android.telecom.CallEndpoint;
import androidx.core.telecom.CallEndpointCompat;

/** Converts a CallEndpointCompat into a telecom CallEndpoint. */
public abstract class CallEndpointMapper {

  public static final CallEndpoint toCallEndpoint(CallEndpointCompat value) {
    CallEndpointFactory.ensureAvailable();
    return CallEndpointFactory.create(value.getName(), value.getType(), value.getIdentifier());
  }
}
