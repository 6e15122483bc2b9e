package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending fetch; its continuation re-enters fetch to go on where it stopped. */
public interface SuspendingSource {
    Object fetch(Continuation continuation);
}
