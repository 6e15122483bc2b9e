package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Hands an extracted frame (kind 0), or the failure to extract it, to a ResultHandler.
 */
public final class FrameResultForwarder implements FutureCallback<Object> {
    public final int kind;
    public final ResultHandler target;

    public FrameResultForwarder(int kind, ResultHandler target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object frame) {
        target.invoke(frame, null);
    }

    @Override
    public final void onFailure(Throwable failure) {
        target.invoke("failed", failure);
    }
}
