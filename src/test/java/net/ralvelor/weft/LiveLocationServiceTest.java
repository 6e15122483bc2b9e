/*
 * Tests the stop action of LiveLocationService. While sharing, a first start runs the service in
 * the foreground under NOTIFICATION_ID and marks it running. A second start carrying ACTION_STOP
 * ends the share, makes the service stop itself, and sends a stop call to Dart through the bridge
 * in StopChannelHolder. Destroying the service then clears isRunning.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import io.flutter.embedding.engine.FlutterJNI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.ChannelBridge;
import unnamed.EngineHost;
import unnamed.StandardCallCodec;
import unnamed.StopChannelHolder;

@RunWith(RobolectricTestRunner.class)
public class LiveLocationServiceTest {
    /**
     * sharing and the bridge are static and would otherwise carry over into the next test.
     */
    @After
    public void reset() {
        LiveLocationService.sharing = false;
        StopChannelHolder.channel = null;
    }

    @Test
    public void theStopActionEndsTheShareAndTellsTheEngine() {
        FlutterJNI jni = new FlutterJNI();
        jni.attachToNative();
        // The bridge sends on weft/location through this jni, so what it sends shows up in
        // jni.sent.
        StopChannelHolder.channel = new ChannelBridge(new EngineHost(jni), "weft/location");
        // Sharing is already on before the first start, as during a live share.
        LiveLocationService.sharing = true;
        ServiceController<LiveLocationService> controller = Robolectric.buildService(LiveLocationService.class).create().startCommand(0, 1);
        assertTrue(LiveLocationService.isRunning);
        assertEquals(LiveLocationService.NOTIFICATION_ID, shadowOf(controller.get()).getLastForegroundNotificationId());

        // A second start command on the same running service, with start id 2 and the stop action.
        controller.withIntent(new Intent(RuntimeEnvironment.getApplication(), LiveLocationService.class)
                .setAction(LiveLocationService.ACTION_STOP)).startCommand(0, 2);

        assertFalse(LiveLocationService.sharing);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // The first message sent through the bridge must decode as a method call named stop.
        assertEquals("stop", StandardCallCodec.INSTANCE.decodeMethodCall(jni.sent.get(0).data).method);
        controller.destroy();
        // Destroying the service is what clears isRunning; the stop command alone only stopped it.
        assertFalse(LiveLocationService.isRunning);
    }
}
