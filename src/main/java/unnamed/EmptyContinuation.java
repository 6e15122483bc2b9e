/*
 * A continuation with two shared instances whose behaviour depends on kind. COMPLETED (kind 0)
 * throws IllegalStateException from getContext and resumeWith, and its toString returns that same
 * message. EMPTY (any other kind) reports the empty context and ignores resumption.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {

    /**
     * 0 makes every call fail, and any other value makes the instance a no-op.
     */
    public final int kind;
    public static final EmptyContinuation COMPLETED = new EmptyContinuation(0);
    public static final EmptyContinuation EMPTY = new EmptyContinuation(1);

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void discard(Object obj) {
    }

    @Override
    public final ExecutionContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyExecutionContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
