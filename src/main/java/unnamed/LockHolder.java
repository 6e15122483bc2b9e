package unnamed;

/** A lock and the step that readies what it guards before each action under it. */
public final class LockHolder {
    public final Object lock = new Object();
    public final Runnable preparation;

    public LockHolder(Runnable preparation) {
        this.preparation = preparation;
    }

    public void prepare() {
        preparation.run();
    }
}
