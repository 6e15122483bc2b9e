package unnamed;

/** An activity an engine shows in that decides itself what leaving the app's last screen does. */
public interface EngineActivity {
    void moveToBackground();
}
