/*
 * Checks under Robolectric that CameraRecovery restarts capture only after the camera is lost, and
 * never after stop. Before lost, an availability callback starts nothing. After lost, an
 * availability callback starts capture once. After stop, a priorities change starts nothing more.
 */
package com.valsaza.webrtc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraRecoveryTest {
    @Test
    public void lostCameraStartsAgainWhenAvailableUntilStopped() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // A one-slot array, so the anonymous capturer can change the count.
        int[] starts = new int[1];
        CameraRecovery recovery = new CameraRecovery(cameras, new org.webrtc.Camera2Capturer() {
            @Override
            public void startCapture(int w, int h, int fps) {
                // Adds 1 for a start at the configured 640 width and 100 for any other width, so a
                // final count of 1 means exactly one start at the right size.
                starts[0] += w == 640 ? 1 : 100;
            }
        }, 640, 480, 30);
        // This comes before lost; if it started capture, the count would reach 2 at the next
        // check.
        recovery.onCameraAvailable("0");
        recovery.lost();
        // Runs whatever lost posted to the main looper before the camera reappears.
        shadowOf(Looper.getMainLooper()).idle();
        recovery.onCameraAvailable("0");
        assertEquals(1, starts[0]);
        recovery.stop();
        // Runs work posted by stop before the callback that must now start nothing.
        shadowOf(Looper.getMainLooper()).idle();
        recovery.onCameraAccessPrioritiesChanged();
        assertEquals(1, starts[0]);
    }
}
