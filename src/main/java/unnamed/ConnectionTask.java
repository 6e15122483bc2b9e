package unnamed;

/** A step that runs once a bound service has connected. */
public abstract class ConnectionTask implements Runnable {
    public abstract void onServiceConnected();

    @Override
    public void run() {
        onServiceConnected();
    }
}
