package unnamed;

import kotlin.Unit;

/**
 * Calls cancel(false) on the task whenever it is invoked, whatever the argument.
 */
public final class CancelOnCompleteAction extends ArityLambda implements UnaryFunction {
    public final CancellableTask job;

    public CancelOnCompleteAction(CancellableTask job) {
        super(1);
        this.job = job;
    }

    @Override
    public final Object invoke(Object argument) {
        // A non-Throwable argument throws ClassCastException before cancel runs; null is accepted.
        final Throwable cause = (Throwable) argument;
        job.cancel(false);
        return Unit.INSTANCE;
    }
}
