/*
 * Converts method calls and replies to and from ByteBuffers; reply envelopes carry either a
 * success result or an error code, message and optional details.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MethodCallCodec {

    ByteBuffer encodeMethodCall(ArgumentBundle call);

    ArgumentBundle decodeMethodCall(ByteBuffer methodCall);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(
            String errorCode, String errorMessage);

    ByteBuffer encodeErrorEnvelopeWithDetails(
            String errorCode, String errorMessage, Object errorDetails);

    Object decodeEnvelope(ByteBuffer envelope);
}
