package unnamed;

/** A job on one argument; kind 18 drains a SerialTaskQueue. */
public final class OneArgJob implements Runnable {
    public final int kind;
    public final Object arg;

    public OneArgJob(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 18:
                drain((SerialTaskQueue) arg);
                return;
            default:
                throw new IllegalStateException("unknown job kind " + kind);
        }
    }

    /**
     * Runs the queued tasks in order, one job at a time; a task added while the last drainer was
     * leaving is picked up by the loop, so none is left behind.
     */
    private static void drain(SerialTaskQueue queue) {
        while (!queue.pending.isEmpty() && queue.draining.compareAndSet(false, true)) {
            try {
                QueuedTask task;
                while ((task = (QueuedTask) queue.pending.poll()) != null) {
                    task.run();
                }
            } finally {
                queue.draining.set(false);
            }
        }
    }
}
