package unnamed;

import kotlin.Unit;

/** Hands a channel's calls on to the object that answers them; kind 4 is StandinCalls. */
public final class ForwardingHandler implements BinaryFunction {
    public final int kind;
    public final Object target;

    public ForwardingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object call, Object result) {
        if (this.kind == 4) {
            ((StandinCalls) this.target).handle((ArgumentBundle) call, (MethodResult) result);
        } else {
            ((MethodResult) result).notImplemented();
        }
        return Unit.INSTANCE;
    }
}
