package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A TransformFuture whose function (an AsyncTransform) answers with a future it then follows. */
public final class AsyncTransformFuture extends TransformFuture {
    @Override
    protected Object transform(Object function, Object value) throws Exception {
        return ((AsyncTransform) function).apply(value);
    }

    @Override
    protected void complete(Object result) {
        setFuture((ListenableFuture) result);
    }
}
