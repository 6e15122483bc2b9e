package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;

/** Launches CallSteps in a scope. */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Runs the steps on the dispatcher of the scope's context joined with context (the shared pool
     * if there is none). Bit 1 of defaults leaves context out: the scope's alone counts. A failure
     * goes to the context's error handler, or to the log; without a supervisor it also cancels the
     * scope.
     */
    public static void launch(CallScope scope, CallContext context, CallSteps steps, int defaults) {
        CallContext joined = (defaults & 1) != 0 || context == null ? scope.context : scope.context.plus(context);
        Executor dispatcher = joined.find(Executor.class);
        if (dispatcher == null) dispatcher = DispatcherPool.DEFAULT;
        dispatcher.execute(() -> {
            if (!scope.isActive()) return;
            Throwable failure = null;
            try {
                steps.run(scope);
            } catch (Throwable e) {
                failure = e;
            }
            if (steps.done != null) steps.done.finished(failure);
            if (failure == null) return;
            ErrorHandler handler = joined.find(ErrorHandler.class);
            if (handler != null) handler.handle(failure);
            else AppLog.log(Log.ERROR, "Coroutines", "launched steps failed", failure);
            if (joined.find(SupervisorHandle.class) == null) scope.cancel();
        });
    }
}
