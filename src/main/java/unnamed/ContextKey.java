package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Identifies one kind of element in an ExecutionContext; a context holds at most one per key. */
public interface ContextKey extends CoroutineContext.Key<ContextElement> {
}
