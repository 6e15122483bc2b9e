/*
 * Runs PostedTask with different numbers and checks what each does to shared static state:
 * finishing held alarm broadcasts, letting go of the segmenter, and telling the share channel a
 * copy is done. It also checks that a started wake job, once its time passes on the main looper,
 * resets the wake count, clears the pending job and finishes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.os.Looper;
import android.os.SystemClock;

import com.google.mlkit.vision.segmentation.Segmenter;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.ralvelor.weft.WakeJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostedTaskTest {

    @Test
    public void theWakeJobIsReleasedWhenItsTimeIsUp() {
        WakeJob job = Robolectric.buildService(WakeJob.class).create().get();
        // The count starts at 2 and must be 0 once 150 seconds have passed on the main looper.
        WakeState.count = 2;
        job.onStartJob(null);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150000));

        assertEquals(0, WakeState.count);
        assertNull(WakeJob.pendingJob);
        assertTrue(shadowOf(job).getIsJobFinished());
    }

    @Test
    public void heldAlarmBroadcastsAreFinishedOnce() throws Exception {
        // A pending result built by hand so the task has something to finish; its future shows
        // whether finish was called.
        BroadcastReceiver.PendingResult result = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        AlarmScheduler.pendingResults.add(result);

        // Task 7 finishes each held result and empties the list.
        new PostedTask(7).run();

        assertTrue(shadowOf(result).getFuture().isDone());
        assertTrue(AlarmScheduler.pendingResults.isEmpty());
    }

    @Test
    public void theSegmenterIsLetGoOnlyAfterTenIdleSecondsOrAtOnce() {
        BackgroundProcessor.segmenter = new Segmenter();
        // A frame just now keeps the segmenter alive.
        BackgroundProcessor.lastFrameTime = SystemClock.elapsedRealtime();
        new PostedTask(3).run();
        assertNotNull(BackgroundProcessor.segmenter);

        // A frame 10001 ms ago, just over ten seconds, lets task 3 release it and empty the mask.
        BackgroundProcessor.lastFrameTime = SystemClock.elapsedRealtime() - 10001;
        new PostedTask(3).run();
        assertNull(BackgroundProcessor.segmenter);
        assertEquals(0, BackgroundProcessor.mask.length);

        BackgroundProcessor.segmenter = new Segmenter();
        // Task 4 releases the segmenter with no idle check.
        new PostedTask(4).run();
        assertNull(BackgroundProcessor.segmenter);
    }

    @Test
    public void theShareChannelIsToldTheCopyIsDone() {
        List<String> methods = new ArrayList<>();
        // Records the method name of each call sent to the share session.
        FileShareHelper.shareSession = new ChannelBridge(new Messenger() {
            @Override
            public void send(String channel, ByteBuffer message, Reply callback) {
                methods.add(StandardCallCodec.INSTANCE.decodeMethodCall(message).method);
            }

            @Override
            public void setMessageHandler(String channel, Handler handler) {
            }
        }, "weft/share");

        new PostedTask(11).run();

        assertEquals(List.of("shareCopied"), methods);
        FileShareHelper.shareSession = null;
        // With no session the task sends nothing and does not throw.
        new PostedTask(11).run();
        assertFalse(methods.size() > 1);
    }
}
