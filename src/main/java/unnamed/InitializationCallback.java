package unnamed;

/** Told when an initialisation has loaded what it needs, or has failed. */
public interface InitializationCallback {
    void onLoaded(Object loaded);

    void onFailed(Throwable error);
}
