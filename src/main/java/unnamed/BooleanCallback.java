package unnamed;

/** Told a true or false, such as the system microphone's mute. */
public interface BooleanCallback {
    void invoke(Boolean value);
}
