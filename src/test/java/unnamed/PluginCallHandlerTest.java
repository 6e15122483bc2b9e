/*
 * Drives PluginCallHandler with contacts, car and frame plugins and records every answer, fail
 * included, as a string in call order. Permission answers change once the shadow application
 * grants the permission. Speech is held until the text-to-speech engine reports ready. Turning car
 * watching off saves the car names, sends three false notices to the car channel and disables the
 * bluetooth component. Some answers arrive from a background thread, so awaitAnswers polls while
 * idling the main looper; static car and speech state is reset after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import net.ralvelor.weft.CarBluetooth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class PluginCallHandlerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();
    private final List<String> toDart = new ArrayList<>();

    /**
     * Every outcome is appended to answers, and the tests compare the whole list.
     */
    private final CallResult result = new CallResult() {
        @Override
        public void success(Object value) {
            answers.add("success " + value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error " + code);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }

        @Override
        public void fail(String code, Throwable thrown) {
            answers.add("fail " + code);
        }
    };

    @After
    public void reset() {
        // The channel, speech engine and ready flag are static; left set, they would leak into the
        // next test.
        CarBridge.channel = null;
        CarTtsHelper.tts = null;
        CarTtsHelper.ready = false;
    }

    private void call(PluginCallHandler handler, String method, Object arguments) {
        handler.invoke(new ArgumentBundle(method, arguments), result);
    }

    /** Waits for answers given from a background thread, as the engine would. */
    private void awaitAnswers(int count) throws InterruptedException {
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(answers.toString(), count, answers.size());
    }

    @Test
    public void contactsAnswerPermissionCountryAndRefuseOtherMethods() {
        PluginCallHandler contacts = new PluginCallHandler(1, context, new ContactsPlugin());
        // Before the grant the answer is false; after it, true.
        call(contacts, "granted", null);
        shadowOf(context).grantPermissions("android.permission.READ_CONTACTS");
        call(contacts, "granted", null);
        // country answers US here, and delete, which the handler does not serve, is answered as
        // not implemented.
        call(contacts, "country", null);
        call(contacts, "delete", null);
        assertEquals(List.of("success false", "success true", "success US", "not implemented"), answers);
    }

    @Test
    public void carAskAnswersAtOnceWithoutAWindowAndRejectsUnknownKinds() {
        PluginCallHandler car = new PluginCallHandler(0, context, new CarPlugin());
        // ask answers at once with the permission state and shows no window; the unknown kind
        // radio gets the error code unknown.
        call(car, "ask", "bluetooth");
        shadowOf(context).grantPermissions("android.permission.BLUETOOTH_CONNECT");
        call(car, "ask", "bluetooth");
        call(car, "ask", "radio");
        assertEquals(List.of("success false", "success true", "error unknown"), answers);
    }

    @Test
    public void speechIsQueuedUntilTheEngineIsReadyThenSpoken() {
        // speak answers success null straight away; the text waits in the helper until the engine
        // is ready.
        call(new PluginCallHandler(0, context, new CarPlugin()), "speak", Map.of("text", "Turn left", "language", "en-GB"));
        assertEquals(List.of("success null"), answers);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech speech = shadowOf(CarTtsHelper.tts);
        // onInit with 0, the success status, marks the helper ready and speaks the queued text.
        speech.getOnInitListener().onInit(0);
        assertTrue(CarTtsHelper.ready);
        assertEquals("Turn left", speech.getLastSpokenText());
    }

    @Test
    public void watchingOffSavesTheCarsAndTellsTheEngineNoCar() throws Exception {
        // Records each call sent to the car channel as its method and arguments.
        CarBridge.channel = new ChannelBridge(new Messenger() {
            @Override
            public void send(String channel, ByteBuffer message, Reply callback) {
                ArgumentBundle sent = StandardCallCodec.INSTANCE.decodeMethodCall(message);
                toDart.add(sent.method + " " + sent.arguments);
            }

            @Override
            public void setMessageHandler(String channel, Handler handler) {
            }
        }, "weft/car");
        call(new PluginCallHandler(0, context, new CarPlugin()), "watch",
                Map.of("on", false, "cars", List.of("Estate", "Estate", "Van"), "motion", true));
        awaitAnswers(1);
        assertEquals("success null", answers.get(0));
        SharedPreferences saved = CarBridge.preferences(context);
        assertEquals(Set.of("Estate", "Van"), saved.getStringSet("cars", null));
        assertFalse(saved.getBoolean("auto", true));
        // The three false notices go out in exactly this order.
        assertEquals(List.of("car false", "vehicle false", "auto false"), toDart);
        // Bluetooth detection is off while nothing is watched.
        assertEquals(2, context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, CarBluetooth.class)));
    }

    @Test
    public void framePluginLooksUpItsModelTapsTracksAndFailsLoadingWithItsCode() throws Exception {
        // Built with a model name that is not found and frames_failed as the code a failed load
        // answers with.
        PluginCallHandler frames = new PluginCallHandler(new FramePlugin("no_such_model", null, "frames_failed"), context);
        // has answers false, tap answers null, zoom is not implemented and load fails with the
        // given code; the wait for four allows answers that come later from a background thread.
        call(frames, "has", null);
        call(frames, "tap", Map.of("trackId", "camera", "on", false));
        call(frames, "zoom", null);
        call(frames, "load", null);
        awaitAnswers(4);
        assertEquals(List.of("success false", "success null", "not implemented", "error frames_failed"), answers);
    }
}
