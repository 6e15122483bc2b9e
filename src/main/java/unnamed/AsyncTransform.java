package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a finished future's value into a further future. */
public interface AsyncTransform {
    ListenableFuture apply(Object input) throws Exception;
}
