package unnamed;

import java.io.IOException;

/** A timeline that cannot be clipped as asked. */
public final class ClippingException extends IOException {
    public ClippingException(String reason) {
        super("Illegal clipping: " + reason);
    }
}
