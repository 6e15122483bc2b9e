/*
 * Tests EngineStarter.startEngine. Repeated starts return the one engine, which is also published
 * as MainActivity.activeEngine and is running. Starting also deletes notification channels no
 * longer mapped in the notify_channels preferences, keeps the mapped one, and creates the call
 * channel. Calls on weft/call then set the lock-screen calling flag for ringing and answer not
 * implemented for unknown methods.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EngineCache;
import unnamed.EngineRef;
import unnamed.EngineStarter;

@RunWith(RobolectricTestRunner.class)
public class EngineStartTest {
    @After
    public void tearDown() {
        // The engine lives both in a static field on MainActivity and in the cache under
        // audio_service_engine. Destroying it and clearing both lets the next test start a fresh
        // engine.
        if (MainActivity.activeEngine != null) {
            MainActivity.activeEngine.engine.destroy();
        }
        MainActivity.activeEngine = null;
        EngineCache.getInstance().put("audio_service_engine", null);
        // The ringing call below sets this static flag, so it is reset after each test.
        MainActivity.lockScreenFlags.calling = false;
    }

    @Test
    public void theEngineStartsOnceWithItsChannelsAndSweepsUnusedNotificationChannels() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Two versions of the chat.1 channel exist before the engine starts.
        manager.createNotificationChannel(new NotificationChannel("chat.1 3", "before", 3));
        manager.createNotificationChannel(new NotificationChannel("chat.1 7", "now", 3));
        // The stored mapping names chat.1 7 as the current channel for id chat.1, so the sweep
        // must keep it and delete chat.1 3.
        app.getSharedPreferences("notify_channels", 0).edit().putString("id chat.1", "chat.1 7").commit();

        EngineRef engine = EngineStarter.startEngine(app, "a test");
        // The second start has a different reason but must return the very same reference.
        assertSame(engine, EngineStarter.startEngine(app, "a second start"));
        assertSame(engine, MainActivity.activeEngine);
        assertTrue(engine.engine.jni.isRunning());
        assertNull(manager.getNotificationChannel("chat.1 3"));
        assertNotNull(manager.getNotificationChannel("chat.1 7"));
        assertNotNull(manager.getNotificationChannel("call"));

        // The call channel's events reach the lock-screen state.
        assertEquals("success null", Launcher.callAsDart(engine.engine.jni, "weft/call", "ringing", null));
        assertTrue(MainActivity.lockScreenFlags.calling);
        // A method that the handler does not know is answered with null, which answer reports as
        // not implemented.
        assertEquals("not implemented", Launcher.callAsDart(engine.engine.jni, "weft/call", "unknown", null));
    }
}
