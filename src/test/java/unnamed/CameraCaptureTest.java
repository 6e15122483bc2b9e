/*
 * Checks four parts of the camera capture path. ExposureAeListener completes a CameraSession with
 * the target compensation only when AE reports converged at that value. A failed capture completes
 * the session exceptionally with a CameraException of code 2. VideoFrameForwarder passes frame
 * size, rotation and a mirror flag in an argument array. ForwardingFrameSink hands tracks, samples
 * and entries on to a SampleWriter.
 */
package unnamed;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CompletionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.webrtc.JavaI420Buffer;
import org.webrtc.VideoFrame;

@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {
    /**
     * Builds a Robolectric total capture result with only the AE state and exposure compensation
     * set, wrapped in ResultMetadata and CaptureResultInfo.
     */
    private static CaptureResultInfo result(int aeState, int compensation) {
        return new CaptureResultInfo(new ResultMetadata(TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AE_STATE, aeState)
                .set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, compensation).build()));
    }

    @Test
    public void exposureSettlesOnlyWhenConvergedAtTarget() throws Exception {
        CameraSession session = new CameraSession();
        ExposureAeListener listener = new ExposureAeListener(2, session);
        // AE state 1 is searching and 2 is converged. The second result converges at compensation
        // 1 rather than the target 2, so only the third result, converged at 2, completes the
        // session.
        listener.onAeStateResult(null, 1, result(1, 2));
        listener.onAeStateResult(null, 2, result(2, 1));
        assertFalse(session.isDone());
        listener.onAeStateResult(null, 3, result(2, 2));
        assertEquals(2, session.get());
    }

    @Test
    public void failedCaptureFailsTheSessionWithCode2() {
        CameraSession session = new CameraSession();
        new CaptureCallbackAdapter(session).onCaptureFailed(null, 1, new RequestFailure(0));
        // join wraps the failure in a CompletionException, whose cause is the CameraException
        // carrying code 2.
        assertEquals(2, ((CameraException) assertThrows(CompletionException.class, session::join).getCause()).code);
    }

    @Test
    public void videoFrameReachesConsumerWithRotationAndMirror() {
        ArrayList<Object[]> got = new ArrayList<>();
        new VideoFrameForwarder(args -> got.add((Object[]) args), true)
                .onFrame(new VideoFrame(JavaI420Buffer.allocate(4, 2), 90, 0));
        Object[] args = got.get(0);
        // For a 4 by 2 frame rotated 90, slots 0 and 1 hold the width and height, slot 8 the
        // rotation and slot 9 the mirror flag.
        assertEquals(Arrays.asList(4, 2, 90, true), Arrays.asList(args[0], args[1], args[8], args[9]));
    }

    @Test
    public void samplesAndVideoRotationReachTheWriterSupportedEntriesAtClose() {
        ArrayList<Object> log = new ArrayList<>();
        ForwardingFrameSink sink = new ForwardingFrameSink(new SampleWriter() {
            public int addTrack(Slot slot) { log.add(slot.mimeType); return 0; }
            public void writeSample(int track, java.nio.ByteBuffer buffer, SampleInfo info) { log.add(track); }
            public void addEntry(EventListener entry) { log.add(entry.getClass().getSimpleName()); }
            public void close() { log.add("close"); }
        });
        sink.addTrack(new Slot("video/avc", 90));
        sink.addEntry(new RotationEntry(180));
        sink.writeSample(0, null, new SampleInfo());
        sink.close();
        // The writer sees the track's mime type, a RotationEntry, the sample on track 0, a second
        // RotationEntry, and then its own close.
        assertEquals(Arrays.asList("video/avc", "RotationEntry", 0, "RotationEntry", "close"), log);
    }
}
