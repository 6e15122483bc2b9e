/*
 * Suspendable action: handle receives a scope and continuation, returning an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineAction {
  Object handle(ActionScope coroutineScope, Continuation continuation);
}
