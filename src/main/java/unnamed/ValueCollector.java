package unnamed;

import kotlin.coroutines.Continuation;

/** Takes the values a flow emits, one at a time; may suspend. */
public interface ValueCollector {
    Object emit(Object value, Continuation continuation);
}
