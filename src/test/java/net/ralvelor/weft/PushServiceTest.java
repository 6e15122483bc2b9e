/*
 * Checks how Firebase messaging intents and UnifiedPush broadcasts reach Dart over the weft/push
 * channel, whether or not an engine is running. noEngine runs before and after each test and
 * clears the static state involved: MainActivity.activeEngine, the "audio_service_engine" cache
 * entry and PushBridge.channel. Pushes are delivered by starting PushService or sending
 * broadcasts. Launcher.settle then lets the posted work run before traffic and Dart-side calls are
 * checked.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterJNI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.EngineCache;
import unnamed.EngineStarter;
import unnamed.PushBridge;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Also called in the middle of a test to drop the running engine; it leaves PushBridge.pending
     * alone, so ids collected with no engine survive.
     */
    @Before
    @After
    public void noEngine() {
        if (MainActivity.activeEngine != null) {
            // The engine is destroyed before its reference is cleared, so no engine from an
            // earlier test stays alive.
            MainActivity.activeEngine.engine.destroy();
        }
        MainActivity.activeEngine = null;
        EngineCache.getInstance().put("audio_service_engine", null);
        PushBridge.channel = null;
    }

    private void start(Intent intent) {
        // Creates the service and delivers one onStartCommand with flags 0 and start id 1, as the
        // system would for a started intent.
        Robolectric.buildService(PushService.class, intent).create().startCommand(0, 1);
        Launcher.settle();
    }

    private void push(String id) {
        // The google.message_id extra is the id that later shows up in the pending list; the
        // "room" extra arrives in Dart as the map {room=lobby}.
        start(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("google.message_id", id).putExtra("room", "lobby"));
    }

    @Test
    public void aPushStartsTheEngineWithItPendingThenEachReachesDartCounted() {
        // The first push arrives with no engine, so it must start one and keep its id pending.
        push("m1");
        assertNotNull(MainActivity.activeEngine);
        assertTrue(PushBridge.pending.contains("m1"));
        FlutterJNI jni = MainActivity.activeEngine.engine.jni;
        push("m2");
        // With the engine now running, m2 is delivered as a message with its data map. A count of
        // 1 shows that the pending m1 was not counted.
        assertTrue(Launcher.traffic(jni).contains("weft/push message {room=lobby}"));
        assertEquals("success 1", Launcher.callAsDart(jni, "weft/push", "count", null));
        push("m3");
        assertEquals("success 2", Launcher.callAsDart(jni, "weft/push", "count", null));
    }

    @Test
    public void aUnifiedPushMessageReachesDartCounted() {
        FlutterJNI jni = EngineStarter.startEngine(app, "a test").engine.jni;
        // setPackage makes the broadcast explicit to this app. The three-byte payload is reported
        // by its length alone.
        app.sendBroadcast(new Intent("org.unifiedpush.android.connector.MESSAGE").setPackage(app.getPackageName())
                .putExtra("bytesMessage", new byte[]{1, 2, 3}).putExtra("id", "u1"));
        Launcher.settle();
        assertTrue(Launcher.traffic(jni).contains("weft/push message 3 bytes"));
        assertEquals("success 1", Launcher.callAsDart(jni, "weft/push", "count", null));
    }

    @Test
    public void pushesThatCameWithNoEngineAreHandedToTheWindowsDartOnce() {
        // pending is static and noEngine does not clear it, so ids left by earlier tests are
        // removed first.
        PushBridge.pending.clear();
        push("m1");
        // Dropping the engine started by m1 makes the UnifiedPush message arrive with no engine as
        // well, so both m1 and u1 end up pending.
        noEngine();
        app.sendBroadcast(new Intent("org.unifiedpush.android.connector.MESSAGE").setPackage(app.getPackageName())
                .putExtra("bytesMessage", new byte[]{1}).putExtra("id", "u1"));
        Launcher.settle();
        FlutterJNI started = MainActivity.activeEngine.engine.jni;
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class, Launcher.intentFor("launch")).setup();
        Launcher.settle();
        // The window must adopt the engine the pushes started instead of creating a new one.
        assertSame(started, window.get().engine.jni);
        assertEquals("success [m1, u1]", Launcher.callAsDart(started, "weft/push", "pending", null));
        // The second call returns an empty list, showing the pending ids are handed over once and
        // then cleared.
        assertEquals("success []", Launcher.callAsDart(started, "weft/push", "pending", null));
        window.pause().stop().destroy();
    }

    /** Starts an engine; its registration runs in the background, and its token goes to the push service. */
    private Intent registeredToken() {
        // Runs up to 20 rounds of settle. Each round drains every started service and keeps the
        // last NEW_TOKEN intent seen. It returns null if no token appears within 20 rounds.
        EngineStarter.startEngine(app, "a test");
        Intent token = null;
        for (int i = 0; i < 20 && token == null; i++) {
            Launcher.settle();
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
                token = "com.google.firebase.messaging.NEW_TOKEN".equals(started.getAction()) ? started : token;
            }
        }
        return token;
    }

    @Test
    public void theEnginesRegistrationHandsItsTokenToDartTheSameAtEachStart() {
        Intent token = registeredToken();
        FlutterJNI jni = MainActivity.activeEngine.engine.jni;
        // The token intent has to be addressed to PushService for start(token) below to reach it.
        assertEquals(PushService.class.getName(), token.getComponent().getClassName());
        start(token);
        assertTrue(Launcher.traffic(jni).contains("weft/push token " + token.getStringExtra("token")));
        noEngine();
        // A fresh engine registers again and must get the same token string as the first one.
        assertEquals(token.getStringExtra("token"), registeredToken().getStringExtra("token"));
    }
}
