package unnamed;

/** Told when a managed session is attached, released and detached. */
public interface SessionCallback {
    void onAttach();

    void onRelease();

    void onDetach();
}
