/*
 * Decoder failure exception that records the platform error code when the cause is a
 * MediaCodec.CodecException.
 */
package unnamed;

import android.media.MediaCodec;
import android.view.Surface;

/**
 * Decoder failure. Carries the platform error code when the cause is a
 * {@link MediaCodec.CodecException}, otherwise 0.
 */
public final class DecoderFailedException extends BaseDecoderException {
    public final int errorCode;

    public DecoderFailedException(IllegalStateException cause, DecoderInput input,
                                  Surface surface) {
        // A null input gives the message "Decoder failed: null".
        super("Decoder failed: " + (input != null ? input.description : null), cause);

        boolean isCodecException = cause instanceof MediaCodec.CodecException;
        if (isCodecException) {
            ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }

        // Any other IllegalStateException leaves errorCode at 0.
        this.errorCode = isCodecException
                ? ((MediaCodec.CodecException) cause).getErrorCode()
                : 0;

        System.identityHashCode(surface);
        if (surface != null) {
            surface.isValid();
        }
    }
}
