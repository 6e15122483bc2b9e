package unnamed;

/** Told when the engine's UI first shows and when the splash view may go. */
public interface UiDisplayListener {
    void onFirstFrame();

    void detachSplashView();
}
