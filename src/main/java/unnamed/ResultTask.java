package unnamed;

/** Answers target once the recording prewarm is over: kind 3 it worked (true), kind 4 it failed (false). */
public final class ResultTask implements Runnable {
    public final ResultProxy target;
    public final int kind;

    public ResultTask(ResultProxy target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.success(kind == 3);
    }
}
