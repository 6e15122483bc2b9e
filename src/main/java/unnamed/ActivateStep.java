package unnamed;

/** Makes a call active in the telecom system and tells the call state how it went. */
public final class ActivateStep extends CallSteps {
    public final RecordScope scope;
    public final TelecomCallManager manager;
    public final int id;
    public final String name;

    public ActivateStep(RecordScope scope, TelecomCallManager manager, int id, String name, StepsDone done) {
        super(done);
        this.scope = scope;
        this.manager = manager;
        this.id = id;
        this.name = name;
    }

    @Override
    public void run(CallScope ignored) {
        boolean active = scope.control.setActive();
        manager.sendEvent(new ActivationEvent(id, name, active));
    }
}
