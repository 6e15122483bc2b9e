package unnamed;

/**
 * The state of a registered call: finished once its outcome has been given. As a call's
 * registration: the features it needs (Feature[]), whether missing ones resolve themselves, the
 * version it needs, and delegate, the registration whose features field holds its RemoteMethod.
 */
public final class MethodRegistration {
    public boolean finished;
    public String outcome;
    public boolean autoResolve;
    public Object features;
    public int version;
    public Object delegate;
}
