package unnamed;

public final class ContinuationHolder {
    /** Gives the finished task's result as it is. */
    public static final TaskContinuation RESULT_CONTINUATION = AsyncResult::getResult;

    private ContinuationHolder() {
    }
}
