package unnamed;

/** By kind: 16 runs the task in target. */
public final class y33 implements Runnable {
    public final int kind;
    public final Object target;

    public y33(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }
}
