package unnamed;

/** The state of a registered call: finished once its outcome has been given. */
public final class MethodRegistration {
    public boolean finished;
    public String outcome;
}
