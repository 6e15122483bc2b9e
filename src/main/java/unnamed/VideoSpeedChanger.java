package unnamed;

/** Changes video frame times as the speed provider says, kept in step with the audio through a. */
public final class VideoSpeedChanger {
    public final pl2 a;
    public final g78 b;

    public VideoSpeedChanger(pl2 a, g78 b) {
        this.a = a;
        this.b = b;
    }
}
