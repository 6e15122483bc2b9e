package unnamed;

/** Changes audio speed as its speed provider c says. */
public final class AudioSpeedChanger {
    public final g78 c;

    public AudioSpeedChanger(g78 c) {
        this.c = c;
    }
}
