package unnamed;

/** A started module install: done at once here, failed with error unless error is null. */
public final class InstallTask {
    public final String error;

    public InstallTask(String error) {
        this.error = error;
    }

    public InstallTask addListener(InstallResultListener listener) {
        listener.onComplete(this);
        return this;
    }
}
