package unnamed;

import java.util.Collections;
import java.util.concurrent.Executor;

/** Runs job on a worker and sends its outcome to Dart on a channel, from the reply executor. */
public final class CallbackDispatcher {
    public final ThrowingSupplier job;

    public CallbackDispatcher(ThrowingSupplier job) {
        this.job = job;
    }

    /** The outcome goes as a list: the job's value alone, or a failure's type, message and null. */
    public void dispatch(TaskExecutor worker, Executor replyExecutor, MessageChannel channel) {
        worker.execute(() -> {
            Object outcome;
            try {
                outcome = Collections.singletonList(job.invoke());
            } catch (Throwable e) {
                outcome = ApiRegistrar.wrapError(e);
            }
            Object sent = outcome;
            replyExecutor.execute(() -> channel.send(sent, null));
        });
    }
}
