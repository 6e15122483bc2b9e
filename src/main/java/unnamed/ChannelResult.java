package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The result a channel hands with each incoming method call. */
public interface ChannelResult extends MethodResult {

    /**
     * Runs task on executor and answers with what it returns, or with errorCode and the failure's
     * message when it throws. The answer is given on the main thread, where the engine takes it.
     */
    default void runOn(Executor executor, String errorCode, ThrowingSupplier task) {
        executor.execute(() -> {
            Runnable answer;
            try {
                Object value = task.invoke();
                answer = () -> success(value);
            } catch (Throwable thrown) {
                String message = thrown.getMessage() != null ? thrown.getMessage() : thrown.getClass().getSimpleName();
                answer = () -> error(errorCode, message, null);
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                answer.run();
            } else {
                new Handler(Looper.getMainLooper()).post(answer);
            }
        });
    }
}
