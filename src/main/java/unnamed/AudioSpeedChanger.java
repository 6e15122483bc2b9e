package unnamed;

/** Changes audio speed as its speed provider says. */
public final class AudioSpeedChanger {
    public final g78 speedProvider;

    public AudioSpeedChanger(g78 speedProvider) {
        this.speedProvider = speedProvider;
    }
}
