package unnamed;

/**
 * The boxed outcome of a computation: either its value, or a Failure holding what it threw. The
 * static helpers take the unboxed form, which is the value itself or a Failure.
 */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public final Object unbox_impl() {
        return this.value;
    }

    /** The unboxed form of a successful outcome: the value itself. */
    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isSuccess_impl(Object value) {
        return !(value instanceof Failure);
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Failure;
    }

    /**
     * The thrown exception of a failed outcome, or null for a successful one.
     */
    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
