/*
 * Checks that SyncBootReceiver starts SyncService after boot or after an app update, but only when
 * the keepSyncing Flutter preference is true, and that it starts nothing for any other action.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncBootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // SyncService.enabled is static, so it is reset after each test to keep state from leaking
        // into other tests.
        SyncService.enabled = false;
    }

    private Intent receive(boolean keepSyncing, String action) {
        // The Flutter shared_preferences plugin keeps its values in "FlutterSharedPreferences"
        // with a "flutter." prefix. commit writes synchronously, so the receiver reads the new
        // value.
        app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putBoolean("flutter.keepSyncing", keepSyncing).commit();
        new SyncBootReceiver().onReceive(app, new Intent(action));
        // Returns null when the receiver started no service; each call consumes the intent it
        // returns.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void restartsSyncAfterBootOrUpdateOnlyWhenItIsOn() {
        assertEquals(SyncService.class.getName(), receive(true, Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
        assertEquals(SyncService.class.getName(), receive(true, Intent.ACTION_MY_PACKAGE_REPLACED).getComponent().getClassName());
        assertNull(receive(false, Intent.ACTION_BOOT_COMPLETED));
        // keepSyncing is on here, so the null result shows that an unrelated action alone is what
        // prevents the start.
        assertNull(receive(true, Intent.ACTION_SCREEN_ON));
    }
}
