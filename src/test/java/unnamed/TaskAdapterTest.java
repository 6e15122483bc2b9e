/*
 * Tests TaskAdapter, built with different constructor arguments for each job. It wraps channel
 * handlers so that a thrown failure becomes an error reply, and it fetches a scaled video frame on
 * a worker pool. It reports a failed segmentation and closes the segmenter, deletes delivered
 * events and counts dropped ones by source, and reads library versions from the app. It also takes
 * a rotated picture from a camera pipeline and removes a finished request from a deduplicator. The
 * Engine fake keeps channel handlers and drives calls into them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class TaskAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps the handlers set on each channel, and delivers calls to them as Dart would. */
    private static final class Engine implements Messenger {
        /**
         * Only the last handler set for a channel is kept, and a call on a channel with no handler
         * fails with NullPointerException.
         */
        final java.util.HashMap<String, Handler> handlers = new java.util.HashMap<>();
        final List<Object> replies = new ArrayList<>();

        @Override
        public void send(String channel, ByteBuffer message, Reply callback) {
        }

        @Override
        public void setMessageHandler(String channel, Handler handler) {
            handlers.put(channel, handler);
        }

        void call(String channel, String method) {
            // Encodes a call with no arguments. A success envelope is decoded into replies, a null
            // reply is stored as null, and an error envelope is stored as "code: message".
            handlers.get(channel).onMessage(StandardCallCodec.INSTANCE.encodeMethodCall(new ArgumentBundle(method, null)), reply -> {
                try {
                    replies.add(reply == null ? null : StandardCallCodec.INSTANCE.decodeEnvelope(reply));
                } catch (StandardCallCodec.EnvelopeError error) {
                    replies.add(error.code + ": " + error.getMessage());
                }
            });
        }
    }

    @Test
    public void channelCallsReachTheirHandlerAndAHandlersFailureIsAnswered() {
        Engine engine = new Engine();
        ChannelBridge channel = new ChannelBridge(engine, "weft/standin_model");
        // Both channels answer with errors: one from the standin model's own check and one from
        // the handler that throws, each under the code "failed".
        channel.setHandler(new TaskAdapter(0, "weft/standin_model", new ForwardingHandler(4, new StandinCalls(channel))));
        ChannelBridge broken = new ChannelBridge(engine, "weft/broken");
        broken.setHandler(new TaskAdapter(0, "weft/broken", (BinaryFunction) (call, result) -> {
            throw new IllegalStateException("no model");
        }));

        engine.call("weft/standin_model", "generate");
        engine.call("weft/broken", "generate");

        assertEquals("failed: Parts cannot be empty", engine.replies.get(0));
        assertEquals("failed: no model", engine.replies.get(1));
    }

    private static Object frame(FrameRequest request) throws Exception {
        // Submits the frame job to the shared runtime's worker pool and waits up to five seconds;
        // a failure of the job arrives wrapped in ExecutionException.
        ExtractorRuntime runtime = ExtractorRuntime.shared();
        return runtime.workerPool.submit(new TaskAdapter(9, runtime, request), new SoundExecutor(runtime.handler, 1)).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void aFrameRequestOpensTheVideoAndAnswersTheScaledFrameThenFailsForAMissingOne() throws Exception {
        Uri video = Uri.parse("file:///clips/walk.mp4");
        // The shadow retriever holds one 100x50 frame at 2,000,000 microseconds, which is 2000 ms,
        // so the request at 2000 ms finds it and the one at 3000 ms does not.
        ShadowMediaMetadataRetriever.addFrame(context, video, 2_000_000L, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // With 20 as the target height, the 100x50 frame comes back as 40x20, keeping its 2:1
        // ratio.
        FrameRequest request = new FrameRequest(context, MediaEntry.fromSource(video), List.of(new ResizeEffect(-1, 20, 0, true)),
                SeekPreference.PRESET, 2000L);

        Bitmap picture = (Bitmap) frame(request);
        // The missing frame's message names both the position in milliseconds and the video URI.
        ExecutionException missing = assertThrows(ExecutionException.class, () -> frame(request.withStartPosition(3000L)));

        assertEquals(40, picture.getWidth());
        assertEquals(20, picture.getHeight());
        assertEquals("No frame at 3000 ms in " + video, missing.getCause().getMessage());
        // The failed request leaves the shared runtime PREPARED.
        assertEquals(PlaybackState.PREPARED, ExtractorRuntime.shared().state);
    }

    @Test
    public void aFailedSegmentationClosesTheSegmenterAndIsReported() throws Exception {
        SubjectSegmenter segmenter = new SubjectSegmenter();

        // The failure is logged with its message, and the segmenter passed in is closed, so a
        // later process call fails with "The segmenter is closed".
        new TaskAdapter(16, segmenter, new ResultHandler(0L, new ReplyCallback(2), 1)).onFailure(new Exception("no subject"));

        assertTrue(AppLog.entries.toString().contains("The engine failed the check: failed no subject"));
        java.util.concurrent.ArrayBlockingQueue<Exception> failures = new java.util.concurrent.ArrayBlockingQueue<>(1);
        segmenter.process(InputImage.fromBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), 0))
                .addFailureListener(InlineExecutor.INSTANCE, failures::add);
        assertEquals("The segmenter is closed", failures.poll(5, TimeUnit.SECONDS).getMessage());
    }

    @Test
    public void droppedEventsAreCountedBySourceAndDeliveredOnesDeleted() {
        EventStore store = new EventStore(context, "events.db");
        // Three events with ids 1, 2 and 3 are stored.
        store.getDatabase().execSQL("INSERT INTO events (_id) VALUES (1), (2), (3)");
        UploadWorker worker = new UploadWorker(store, store);

        // The list of ids 1 and 3 is deleted as delivered, leaving one event, and the two maps add
        // their counts for "chat": 2 + 3 gives 5.
        new TaskAdapter(19, worker, new ArrayList<>(List.of(1L, 3L))).runDatabaseTask();
        new TaskAdapter(20, worker, new java.util.HashMap<>(Map.of("chat", 2))).runDatabaseTask();
        new TaskAdapter(20, worker, new java.util.HashMap<>(Map.of("chat", 3))).runDatabaseTask();

        assertEquals(1L, android.database.DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
        assertEquals(5L, android.database.DatabaseUtils.longForQuery(store.getDatabase(),
                "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ?", new String[]{"chat"}));
    }

    @Test
    public void libraryVersionsAreReadFromTheApp() {
        ComponentRuntime runtime = new ComponentRuntime();
        runtime.put(Context.class, context);

        // One reader returns the app's targetSdkVersion as text, and the other yields an empty
        // string here.
        LibraryVersion target = (LibraryVersion) new TaskAdapter(4, "android-target-sdk", new ContextValueReader(16)).create(runtime);
        LibraryVersion device = (LibraryVersion) new TaskAdapter(4, "android-platform", new ContextValueReader(18)).create(runtime);

        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), target.version);
        assertEquals("", device.version);
    }

    @Test
    public void aPictureIsTakenTurnedFromTheNewestFrameAndRefusedWithoutAPipeline() throws Exception {
        ImageProcessor processor = new ImageProcessor();
        processor.lastFrame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        CameraSession session = new CameraSession();
        session.pipeline = new CapturePipeline(processor);
        PipelineHolder holder = new PipelineHolder();
        holder.owner = session;
        // One capture config asks for a rotation of 90.
        ArrayList<CaptureConfig> configs = new ArrayList<>(List.of(new CaptureConfig(Map.of(CaptureConfig.OPTION_ROTATION, 90))));

        // The newest frame, 40x30, is turned by 90 and comes back as a 30x40 JPEG. With the
        // pipeline cleared, the same request fails with a "pipeline is not ready" message.
        byte[] jpeg = (byte[]) new TaskAdapter(1, new CaptureController(holder), configs).apply(null).get(5, TimeUnit.SECONDS);
        session.pipeline = null;
        ExecutionException refused = assertThrows(ExecutionException.class,
                () -> new TaskAdapter(1, new CaptureController(holder), configs).apply(null).get());

        Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(30, picture.getWidth());
        assertEquals(40, picture.getHeight());
        assertEquals("Failed to take picture: pipeline is not ready.", refused.getCause().getMessage());
    }

    @Test
    public void aFinishedRequestLeavesTheDeduplicator() throws Exception {
        RequestDeduplicator deduplicator = new RequestDeduplicator();
        deduplicator.pending.put("token", "under way");

        // then with a null value still removes the token's entry from pending.
        new TaskAdapter(deduplicator, "token").then(null);

        assertTrue(deduplicator.pending.isEmpty());
    }
}
