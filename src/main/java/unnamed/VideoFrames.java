package unnamed;

/** The video frames' side of the app, answered on the "weft/video_frames" channel. */
public final class VideoFrames {
    public static final VideoFrames INSTANCE = new VideoFrames();

    private VideoFrames() {
    }
}
