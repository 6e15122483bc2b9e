/*
 * Registers a pending task source with the owning manager and then binds the listener, holding the
 * manager's lock throughout so that no other code synchronized on that lock can see the source
 * registered but not yet bound.
 */
package unnamed;

public final class BoundServiceConnection extends ServiceTask {
    public final RemoteServiceManager owner;
    public final TaskSource pendingSource;
    public final ServiceBinding listener;

    public BoundServiceConnection(RemoteServiceManager manager, TaskSource source, TaskSource pendingSource, ServiceBinding listener) {
        super(source);
        this.owner = manager;
        this.pendingSource = pendingSource;
        this.listener = listener;
    }

    @Override
    public final void connect() {
        synchronized (this.owner.lock) {
            RemoteServiceManager manager = this.owner;
            TaskSource source = this.pendingSource;
            manager.pendingSources.add(source);
            // The completion listener is built from the same manager and source, so it can act on
            // that entry once the task finishes.
            source.task.addCompletionListener(new MessengerIpcClient(manager, source));
            // A count above zero only logs and does not stop the bind below; the increment happens
            // on every call.
            if (this.owner.bindCount.getAndIncrement() > 0) {
                this.owner.logger.info("Already connected to the service.");
            }
            RemoteServiceManager.bind(this.owner, this.listener);
        }
    }
}
