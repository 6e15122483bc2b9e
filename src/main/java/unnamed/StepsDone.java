package unnamed;

/** Told when launched steps are over: failure is null when they went through. */
public interface StepsDone {
    void finished(Throwable failure);
}
