package unnamed;

/**
 * The element that decides on which thread a coroutine resumes. Adding elements to a context keeps
 * it outermost, so it is found first.
 */
public interface ContextInterceptor extends ContextElement {

    @Override
    default ContextKey getKey() {
        return InterceptorKey.INSTANCE;
    }
}
