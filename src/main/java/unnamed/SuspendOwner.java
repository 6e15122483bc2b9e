package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call; its continuation re-enters run to go on where it stopped. */
public interface SuspendOwner {
    Object run(Object argument, Continuation continuation);
}
