/*
 * Exercises the update components against an engine from EngineStarter, with UpdateBridge and
 * LaunchState statics as the state they share. The check job sends "check" on the weft/update
 * channel and finishes on the engine's reply or after a wait. A download's "end" kills the
 * process, and UpdateService stays in the foreground only while UpdateBridge.downloading is true.
 * The stop receiver sends "stop", and QuietInstallResult posts a confirmation only when the
 * installer waits for the user.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Process;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowService;

import unnamed.ChannelBridge;
import unnamed.EngineHost;
import unnamed.EngineStarter;
import unnamed.LaunchState;
import unnamed.StandardCallCodec;
import unnamed.UpdateBridge;

@RunWith(RobolectricTestRunner.class)
public class UpdateComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The statics carry over between tests, so the pending completion, the download flag and
        // the UI flag are cleared after each one.
        UpdateBridge.pendingCompletion = null;
        UpdateBridge.downloading = false;
        LaunchState.uiAttached = false;
    }

    @Test
    public void checkJobAsksTheEngineForTheCheckAndCompletes() {
        FlutterJNI jni = EngineStarter.startEngine(app, "the test").engine.jni;
        // Counting what the engine has already sent lets the assertion compare only the messages
        // this job causes.
        int before = jni.sent.size();
        LaunchState.uiAttached = true;
        UpdateCheckJob job = Robolectric.buildService(UpdateCheckJob.class).create().get();

        // True from onStartJob tells the scheduler the job goes on after this call returns.
        assertTrue(job.onStartJob(null));

        List<String> sent = Launcher.traffic(jni);
        // Each traffic entry reads channel, method, then arguments; the check call carries null
        // arguments.
        assertEquals(Arrays.asList("weft/update check null"), sent.subList(before, sent.size()));
        ShadowJobService shadow = Shadow.extract(job);
        assertFalse(shadow.getIsJobFinished());
        // The engine never answers here, so the job is finished only after the looper idles 120
        // seconds; pendingCompletion is cleared as well.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertTrue(shadow.getIsJobFinished());
        assertNull(UpdateBridge.pendingCompletion);
    }

    @Test
    public void checkJobFinishesOnTheEnginesAnswer() {
        FlutterJNI jni = EngineStarter.startEngine(app, "the test").engine.jni;
        LaunchState.uiAttached = true;
        UpdateCheckJob job = Robolectric.buildService(UpdateCheckJob.class).create().get();
        job.onStartJob(null);
        // The last sent message is the check call; answering its reply id with a success envelope
        // of true finishes the job after one idle, without the 120-second wait.
        jni.replyFromDart(jni.sent.get(jni.sent.size() - 1).replyId, StandardCallCodec.INSTANCE.encodeSuccessEnvelope(true));
        ShadowLooper.idleMainLooper();
        assertTrue(((ShadowJobService) Shadow.extract(job)).getIsJobFinished());
        assertNull(UpdateBridge.pendingCompletion);
    }

    @Test
    public void aDownloadsEndWithNoWindowEndsTheProcess() {
        FlutterJNI jni = EngineStarter.startEngine(app, "the test").engine.jni;
        // installQuietly with an empty argument map answers an error starting "error failed" and
        // does not set downloading.
        assertTrue(Launcher.callAsDart(jni, "weft/update", "installQuietly", Map.of()).startsWith("error failed"));
        assertFalse(UpdateBridge.downloading);
        Launcher.callAsDart(jni, "weft/update", "progress", Map.of("done", 30, "max", 100));
        // Earlier recorded kills are cleared so wasKilled reflects only the "end" call, made after
        // progress 30 of 100 with uiAttached never set in this test.
        ShadowProcess.clearKilledProcesses();
        Launcher.callAsDart(jni, "weft/update", "end", null);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Cleared again so the recorded kill of this process does not reach later tests.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void downloadServiceStaysInTheForegroundOnlyWhileDownloading() {
        UpdateBridge.downloading = true;
        UpdateBridge.title = "Weft 2.0";
        UpdateBridge.done = 40;
        UpdateBridge.max = 100;
        // With downloading true, the service reads title, done and max from UpdateBridge:
        // foreground id 4209, progress 40 and a "Stop" action.
        ShadowService downloading = shadowOf(Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get());
        assertFalse(downloading.isStoppedBySelf());
        assertEquals(4209, downloading.getLastForegroundNotificationId());
        Notification note = downloading.getLastForegroundNotification();
        assertEquals("Weft 2.0", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(40, note.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("Stop", note.actions[0].title.toString());

        UpdateBridge.downloading = false;
        // A fresh start with downloading false stops itself instead of going to the foreground.
        assertTrue(shadowOf(Robolectric.buildService(UpdateService.class).create().startCommand(0, 1).get()).isStoppedBySelf());
    }

    @Test
    public void stopReceiverSendsStopToTheEngine() {
        // The channel is swapped for one on a bare FlutterJNI so only the stop call shows in its
        // traffic; finally restores the engine's channel even if onReceive throws.
        ChannelBridge engineChannel = UpdateBridge.channel;
        FlutterJNI jni = new FlutterJNI();
        jni.attachToNative();
        UpdateBridge.channel = new ChannelBridge(new EngineHost(jni), "weft/update");
        try {
            new UpdateStopReceiver().onReceive(app, new Intent());
        } finally {
            UpdateBridge.channel = engineChannel;
        }
        assertEquals(Arrays.asList("weft/update stop null"), Launcher.traffic(jni));
    }

    @Test
    public void quietInstallShowsTheConfirmationOnlyWhenAndroidWaitsForTheUser() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // STATUS_SUCCESS posts nothing under id 4210; STATUS_PENDING_USER_ACTION posts a
        // notification built from the intent's title and text extras, whose content intent carries
        // the UPDATE action.
        new QuietInstallResult().onReceive(app, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertNull(shadowOf(manager).getNotification(4210));

        new QuietInstallResult().onReceive(app, new Intent()
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra("title", "Install Weft 2.0").putExtra("text", "Tap to confirm"));
        Notification note = shadowOf(manager).getNotification(4210);
        assertEquals("Install Weft 2.0", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to confirm", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.example.weft.UPDATE", shadowOf(note.contentIntent).getSavedIntent().getAction());
    }
}
