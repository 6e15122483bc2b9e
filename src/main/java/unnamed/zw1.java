package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that tells listeners when it is done. */
public interface zw1 extends ListenableFuture<Object> {
}
