package unnamed;

/** A task due at a time, in milliseconds of the clock of the queue that runs it. */
public abstract class Timeout implements Runnable {
    public final long time;

    protected Timeout(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "Delayed[time=" + time + "]";
    }
}
