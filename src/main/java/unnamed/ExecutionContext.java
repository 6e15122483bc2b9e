package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * An immutable set of elements, at most one per key, that a coroutine runs with. The Kotlin
 * CoroutineContext methods are answered through the own ones, so a context can be handed to Kotlin
 * code as it is.
 */
public interface ExecutionContext extends CoroutineContext {

    /** The element with the given key, or null. */
    ContextElement findElement(ContextKey key);

    /** Applies operation to the accumulated value and each element, from the leftmost one on. */
    Object fold(Object initial, BinaryFunction operation);

    /** This context without the element of the given key. */
    ExecutionContext minusKey(ContextKey key);

    /** This context with the elements of context added; an added element replaces one of its key. */
    default ExecutionContext plus(ExecutionContext context) {
        context.getClass();
        return context == EmptyExecutionContext.INSTANCE ? this : (ExecutionContext) context.fold(this, new PluginMethodHandler(8));
    }

    default ContextElement get(ContextKey key) {
        return findElement(key);
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return key instanceof ContextKey ? (E) findElement((ContextKey) key) : null;
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) fold(initial, (BinaryFunction) (accumulated, element) -> operation.invoke((R) accumulated, (ContextElement) element));
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        if (context instanceof ExecutionContext) {
            return plus((ExecutionContext) context);
        }
        throw new IllegalArgumentException("Only an ExecutionContext can be added: " + context);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // A key of another kind names no element here.
        return key instanceof ContextKey ? minusKey((ContextKey) key) : this;
    }
}
