/*
 * Lets one element act as a whole context: lookup and removal match only its own key, and folding
 * applies the operation exactly once.
 */
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** One element of an ExecutionContext, which is also a context holding only itself. */
public interface ContextElement extends ExecutionContext, CoroutineContext.Element {

    @Override
    ContextKey getKey();

    @Override
    default ContextElement findElement(ContextKey key) {
        // Returns this element only when the keys match; any other key finds nothing.
        return Objects.equals(getKey(), key) ? this : null;
    }

    @Override
    default Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default ExecutionContext minusKey(ContextKey key) {
        // Removing its own key leaves the empty context; any other key leaves it as it is.
        return Objects.equals(getKey(), key) ? EmptyExecutionContext.INSTANCE : this;
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // The Kotlin CoroutineContext methods are routed to ExecutionContext's defaults, so both
        // interfaces' methods give the same answers.
        return ExecutionContext.super.get(key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return ExecutionContext.super.fold(initial, operation);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ExecutionContext.super.minusKey(key);
    }
}
