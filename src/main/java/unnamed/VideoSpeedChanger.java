package unnamed;

/** Changes video frame times as the speed provider says, kept in step with the audio through audioSpeed. */
public final class VideoSpeedChanger {
    public final pl2 audioSpeed;
    public final g78 speedProvider;

    public VideoSpeedChanger(pl2 audioSpeed, g78 speedProvider) {
        this.audioSpeed = audioSpeed;
        this.speedProvider = speedProvider;
    }
}
