package unnamed;

/** A next-value function of a generated sequence, picked by kind. 18: the block's next answer. */
public final class NextFunction implements SingleArgFunction {
    public final int kind;
    public final Object target;

    public NextFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object previous) {
        switch (kind) {
            case 18:
                return ((ThrowingSupplier) target).invoke();
            default:
                throw new IllegalStateException("NextFunction kind " + kind);
        }
    }
}
