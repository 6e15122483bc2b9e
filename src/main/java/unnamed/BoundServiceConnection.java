package unnamed;

public final class BoundServiceConnection extends ServiceTask {
    public final RemoteServiceManager owner;
    public final TaskSource connection;
    public final ServiceBinding listener;

    public BoundServiceConnection(RemoteServiceManager manager, TaskSource source, TaskSource connection, ServiceBinding listener) {
        super(source);
        this.owner = manager;
        this.connection = connection;
        this.listener = listener;
    }

    @Override
    public final void connect() {
        synchronized (this.owner.lock) {
            RemoteServiceManager manager = this.owner;
            TaskSource source = this.connection;
            manager.pendingSources.add(source);
            source.task.addCompletionListener(new MessengerIpcClient(manager, source));
            if (this.owner.bindCount.getAndIncrement() > 0) {
                this.owner.logger.info("Already connected to the service.");
            }
            RemoteServiceManager.bind(this.owner, this.listener);
        }
    }
}
