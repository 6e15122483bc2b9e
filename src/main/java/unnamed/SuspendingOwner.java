package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call; its continuation re-enters execute to go on where it stopped. */
public interface SuspendingOwner {
    Object execute(Object argument, Continuation continuation);
}
