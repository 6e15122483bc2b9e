package unnamed;

/** The recording's level as shown to the user. */
public final class PlayerHolder {
    public volatile double audioLevel;
}
