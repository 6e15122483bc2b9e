package unnamed;

/** A function object that knows how many arguments it takes. */
public abstract class ArityLambda {
    public final int arity;

    protected ArityLambda(int arity) {
        this.arity = arity;
    }
}
