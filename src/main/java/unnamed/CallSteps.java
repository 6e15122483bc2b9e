package unnamed;

/** Work launched in a CallScope: it runs with the scope, and then tells done, if any. */
public abstract class CallSteps {
    public final StepsDone done;

    protected CallSteps(StepsDone done) {
        this.done = done;
    }

    public abstract void run(CallScope scope) throws Exception;
}
