package unnamed;

import android.telecom.CallEndpoint;

/** Converts an EndpointInfo into a telecom CallEndpoint. */
public abstract class CallEndpointMapper {

  public static final CallEndpoint toCallEndpoint(EndpointInfo value) {
    // Runs before value is read, so a null value throws only after this call.
    CallEndpointFactory.ensureAvailable();
    return CallEndpointFactory.create(value.name, value.type, value.identifier);
  }
}
