package unnamed;

import kotlin.Unit;

/** Kind 13: tells the result that ResultForwarder wraps that the method is not implemented. */
public final class OneArgTask implements ThrowingSupplier {
    public final int kind;
    public final Object target;

    public OneArgTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        if (kind != 13) {
            throw new IllegalStateException("OneArgTask kind " + kind);
        }
        ((MethodResult) ((ResultForwarder) target).target).notImplemented();
        return Unit.INSTANCE;
    }
}
