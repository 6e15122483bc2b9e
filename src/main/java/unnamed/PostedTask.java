/*
 * Bundles many small, unrelated actions into one Runnable, with the action picked by an integer
 * fixed at construction. The actions include releasing a hold, sending named method calls on
 * engine channels, tearing down the background segmenter and its frame buffers, starting or
 * stopping a looping silent audio track, ending a call, and resetting a wake count. The task keeps
 * no state besides caseIndex. Each case that acts works only through static fields and static
 * methods of other classes, so repeated runs of the same task repeat the same action on that
 * shared state.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.valsaza.webrtc.SurfaceTextureRenderer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.mlkit.vision.segmentation.Segmenter;

import net.ralvelor.weft.AlarmHold;
import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.WakeJob;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

/**
 * Runnable whose action is chosen by caseIndex. Several cases do nothing, and any index not listed
 * runs the default branch.
 */
public final class PostedTask implements Runnable {
    /**
     * run() switches on this value, so a given task performs the same branch every time it is run.
     */
    public final int caseIndex;

    /**
     * Always selects case 13, which returns without acting.
     */
    public PostedTask(SampleQueue captionQueue) {
        this.caseIndex = 13;
    }

    private final void noOp() {}

    private final void doNothing() {}

    private final void skip() {}

    private final void idle() {}
    
    @Override
    public final void run() {
        // Indices 0 to 19 each have their own branch. Any other value, such as 20 or -1, falls to
        // the default, which resets the wake count.
        switch(this.caseIndex) {
            case 0:
                // Reading this static field makes AlarmHold initialize, if it has not already,
                // before the hold is released.
                Handler alarmHandler = AlarmHold.mainHandler;
                HoldReleaser.release();
                return;
            case 1:
                // only loads the receiver class
                int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 2:
                // The channel may be unset, in which case nothing is sent and no error is raised.
                ChannelBridge channelBridge = AwayNotifier.channel;
                if (channelBridge != null) {
                    channelBridge.invokeMethod("away", null, null);
                }
                return;
            case 3:
                // Releases the segmenter only when no frame has arrived for over 10000 ms of
                // elapsed realtime, a clock that keeps counting during sleep. Case 4 does the same
                // release unconditionally.
                if(BackgroundProcessor.segmenter != null && SystemClock.elapsedRealtime() - BackgroundProcessor.lastFrameTime > 10000) {
                    BackgroundProcessor backgroundProcessor = BackgroundProcessor.instance;
                    Segmenter gmsSegmenter = BackgroundProcessor.segmenter;
                    if (gmsSegmenter != null) {
                        gmsSegmenter.close();
                    }
                    // Once the segmenter is null, the next PrepareBackgroundTask creates a fresh
                    // Segmenter before it segments again.
                    BackgroundProcessor.segmenter = null;
                    BackgroundProcessor.backgroundFrame = null;
                    BackgroundProcessor.lastFrame = null;
                    BackgroundProcessor.previousFrame = null;
                    // The mask is left as an empty array, not null.
                    BackgroundProcessor.mask = new byte[0];
                    return;
                }
                return;
            case 4:
                BackgroundProcessor backgroundProcessor2 = BackgroundProcessor.instance;
                Segmenter gmsSegmenter2 = BackgroundProcessor.segmenter;
                if (gmsSegmenter2 != null) {
                    gmsSegmenter2.close();
                }
                BackgroundProcessor.segmenter = null;
                BackgroundProcessor.backgroundFrame = null;
                BackgroundProcessor.lastFrame = null;
                BackgroundProcessor.previousFrame = null;
                BackgroundProcessor.mask = new byte[0];
                return;
            case 5:
                // Like case 2, this sends "soundFree" only when the call channel is set.
                ChannelBridge channelBridge2 = MainActivity.callChannel;
                if (channelBridge2 != null) {
                    channelBridge2.invokeMethod("soundFree", null, null);
                }
                return;
            case 6:
                return;
            case 7:
                AlarmScheduler.finishPendingResults();
                return;
            case 8:
                return;
            case 9:
                EglBase10Impl.EglConnection.a();
                return;
            case 10:
                EglBase14Impl.EglConnection.b();
                return;
            case 11:
                ChannelBridge channelBridge3 = FileShareHelper.shareSession;
                if (channelBridge3 != null) {
                    channelBridge3.invokeMethod("shareCopied", null, null);
                }
                return;
            case 12:
                // Only logs. The 1000 ms in the text is just part of the message, and this task
                // does no waiting.
                CameraLogger.log("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                return;
            case 13:
                return;
            case 14:
                AudioTrack audioTrack = RingButtonAudio.silentTrack;
                if (audioTrack != null) {
                    // stop() can throw IllegalStateException. The track is still released and the
                    // field still cleared.
                    try {
                        audioTrack.stop();
                    } catch (IllegalStateException e) {
                        Logging.log(Log.WARN, "RingButton", "the silent track did not stop", e);
                    }
                    // release() runs whichever way stop() ended, so the track is freed in both
                    // paths.
                    audioTrack.release();
                }
                // The field is cleared outside the null check, so it is null after this case on
                // every path.
                RingButtonAudio.silentTrack = null;
                Logging.log(Log.INFO, "RingButton", "the ring's headset button is let go", null);
                return;
            case 15:
                AudioTrack silentTrack = null;
                try {
                    // Any exception from creation is logged and leaves silentTrack null, so the
                    // write and play below are skipped.
                    silentTrack = RingButtonAudio.createSilentTrack();
                } catch (Exception e) {
                    Logging.log(Log.WARN, "RingButton", "no silent track for the ring's headset button", e);
                }
                if (silentTrack != null) {
                    try {
                        // A new short array is all zeros, so these 800 samples are silence. A loop
                        // count of -1 repeats them indefinitely.
                        short[] samples = new short[800];
                        silentTrack.write(samples, 0, 800);
                        silentTrack.setLoopPoints(0, samples.length, -1);
                        silentTrack.play();
                    } catch (Exception e) {
                        Logging.log(Log.WARN, "RingButton", "the silent track for the ring's headset button did not play", e);
                        // A track that failed to start is released and set to null, so it is not
                        // stored in the field below.
                        silentTrack.release();
                        silentTrack = null;
                    }
                }
                // Stored even when null, so the log below reports whether the track is playing.
                RingButtonAudio.silentTrack = silentTrack;
                // This reads the field just stored, so the message says "playing" only when
                // creation, write, loop setup and play all succeeded.
                Logging.log(Log.INFO, "RingButton", "a headset's button answers the ring (silent track " + (RingButtonAudio.silentTrack != null ? "playing" : "not playing") + ")", null);
                return;
            case 16:
                SurfaceTextureRenderer.o();
                return;
            case 17:
                return;
            case 18:
                throw null;
            case 19:
                CallControl.end("no answer");
                return;
            default:
                // The count is reset before update() runs.
                Handler handler = WakeJob.mainHandler;
                WakeState.count = 0;
                WakeScheduler.update();
                return;
        }
    }

    public PostedTask(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
    }

    public PostedTask(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
