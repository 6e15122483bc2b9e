package unnamed;

/** The key of the ContextInterceptor, the element that decides where a coroutine resumes. */
public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();

    private InterceptorKey() {
    }
}
