package unnamed;

import android.content.Context;

/** The video frames' side of the app, answered on the "weft/video_frames" channel. */
public final class VideoFrames {
    public static final VideoFrames INSTANCE = new VideoFrames();

    private VideoFrames() {
    }

    /** Finds the frame off the main thread; the answer comes back on it. */
    public static void frame(Context context, ArgumentBundle call, MethodResult result) {
        MainThread.runInBackground("a video frame", new SixSlotTask(context, (String) call.argument("source"),
                ((Number) call.argument("positionUs")).longValue(), ((Number) call.argument("shortSide")).intValue(),
                new ReplyCallback(result), (Integer) call.argument("token")));
    }
}
