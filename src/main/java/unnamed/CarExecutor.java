package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the car's work, one job at a time, on its own background thread. */
public final class CarExecutor implements Executor {
    private final ExecutorService thread = Executors.newSingleThreadExecutor(job -> {
        Thread worker = new Thread(job, "car");
        worker.setDaemon(true);
        return worker;
    });

    @Override
    public void execute(Runnable job) {
        thread.execute(job);
    }
}
