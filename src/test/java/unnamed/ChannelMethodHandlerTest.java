/*
 * Drives ChannelMethodHandler.invoke with a MethodResult that records answers and a ChannelBridge
 * whose messenger decodes every call sent to Dart. Built with two arguments, the handler answers
 * module calls: start reports the modules root and the installed modules, and install answers null
 * and later tells Dart "installed". Built with three, it answers update calls: progress starts
 * UpdateService once and keeps counters in static UpdateBridge state, schedule adds or removes a
 * periodic job, and offer shows a notification until offerGone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralvelor.weft.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelMethodHandlerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Success values are stored as they are, while errors and not implemented are stored as
     * strings, all in call order.
     */
    private final List<Object> answers = new ArrayList<>();
    private final List<ArgumentBundle> toDart = new ArrayList<>();
    private final ChannelBridge bridge = new ChannelBridge(new Messenger() {
        @Override
        public void send(String channel, ByteBuffer message, Reply callback) {
            // Decodes each outgoing message so its method and arguments can be checked.
            toDart.add(StandardCallCodec.INSTANCE.decodeMethodCall(message));
        }

        @Override
        public void setMessageHandler(String channel, Handler handler) {
        }
    }, "weft/test");

    private final MethodResult result = new MethodResult() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error " + code);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    };

    @After
    public void reset() {
        // These fields are static and are set during the tests, so they are reset to keep one test
        // from changing another.
        UpdateBridge.serviceStarting = false;
        UpdateBridge.downloading = false;
        LaunchState.uiAttached = false;
    }

    private void call(ChannelMethodHandler handler, String method, Object arguments) {
        handler.invoke(new ArgumentBundle(method, arguments), result);
    }

    @Test
    public void modulesStartListsTheRootAndTheModulesInstalled() {
        ChannelMethodHandler modules = new ChannelMethodHandler(context, bridge);
        // The probe names a library that is not present; start still answers with the root under
        // the files directory and two empty lists.
        call(modules, "start", Map.of("probes", List.of("libnope.so"), "play", true));
        Map started = (Map) answers.get(0);
        assertEquals(new File(context.getFilesDir(), "modules").getPath(), started.get("root"));
        assertEquals(List.of(), started.get("inApp"));
        assertEquals(List.of(), started.get("installed"));
        call(modules, "install", Map.of("id", "voice-pack"));
        // install answers null at once; the "installed" call to Dart comes only after the main
        // looper runs, and the next start lists "voice-pack".
        assertNull(answers.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("installed", toDart.get(0).method);
        assertEquals("voice-pack", ((Map) toDart.get(0).arguments).get("id"));
        call(modules, "start", Map.of("probes", List.of(), "play", true));
        assertEquals(List.of("voice-pack"), ((Map) answers.get(2)).get("installed"));
        // A method the handler does not know answers not implemented.
        call(modules, "uninstall", null);
        assertEquals("not implemented", answers.get(3));
    }

    @Test
    public void progressStartsTheDownloadServiceOnceAndKeepsTheState() {
        // With running false, the first progress call has to start the service.
        UpdateService.running = false;
        ChannelMethodHandler update = new ChannelMethodHandler(context, bridge, null);
        call(update, "progress", Map.of("title", "Weft 2", "done", 5, "max", 10));
        call(update, "progress", Map.of("title", "Weft 2", "done", 6, "max", 10));
        assertEquals(List.of(true, true), answers);
        assertEquals(UpdateService.class.getName(),
                shadowOf(context).getNextStartedService().getComponent().getClassName());
        // The second progress call starts no second service and only updates the state, leaving
        // done at 6.
        assertNull(shadowOf(context).getNextStartedService());
        assertEquals(6, UpdateBridge.done);
        assertEquals("", UpdateBridge.text);
    }

    @Test
    public void scheduleKeepsASixHourCheckAndOfferShowsUntilGone() {
        ChannelMethodHandler update = new ChannelMethodHandler(context, bridge, null);
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        call(update, "schedule", Map.of("enabled", true));
        // 21600000 ms is six hours; id 4213 is used for both the job and the offer notification.
        assertEquals(21600000L, jobs.getPendingJob(4213).getIntervalMillis());
        assertTrue(LaunchState.uiAttached);
        call(update, "schedule", Map.of("enabled", false));
        // Disabling removes the pending job.
        assertNull(jobs.getPendingJob(4213));
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        call(update, "offer", Map.of("title", "Weft 2 is out"));
        assertNotNull(shadowOf(notifications).getNotification(4213));
        call(update, "offerGone", null);
        // offerGone cancels the notification that offer posted.
        assertNull(shadowOf(notifications).getNotification(4213));
        call(update, "rollback", null);
        // rollback is not handled and answers not implemented.
        assertEquals("not implemented", answers.get(answers.size() - 1));
    }
}
