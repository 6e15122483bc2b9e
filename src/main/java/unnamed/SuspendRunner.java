package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call; its continuation re-enters handleSuspend to go on where it stopped. */
public interface SuspendRunner {
    Object handleSuspend(Continuation continuation);
}
