/*
 * Restarts a lost video capture when the camera manager reports a camera available again. Public
 * calls only post work to the main looper, so the waiting flag and the callback registration
 * change on one thread. Calling lost registers the availability callback, each availability event
 * retries capture at the stored size and rate, and back or stop unregisters it.
 */
package com.valsaza.webrtc;

import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.webrtc.VideoCapturer;

final class CameraRecovery extends CameraManager.AvailabilityCallback {
  private static final String TAG = "FlutterWebRTCPlugin";

  /** All state changes and availability callbacks run on the main thread. */
  private final Handler main = new Handler(Looper.getMainLooper());
  private final CameraManager cameras;
  private final VideoCapturer capturer;
  private final int width, height, fps;

  /**
   * True exactly while the availability callback is registered; it is read and written only on the
   * main thread.
   */
  private boolean waiting = false;
  /**
   * Volatile because stop may be called from any thread; once it is set, no new wait starts and no
   * retry runs.
   */
  private volatile boolean stopped = false;

  public CameraRecovery(CameraManager cameras, VideoCapturer capturer, int width, int height, int fps) {
    this.cameras = cameras;
    this.capturer = capturer;
    this.width = width;
    this.height = height;
    this.fps = fps;
  }

  public void stop() {
    stopped = true;
    main.post(this::unregister);
  }

  /** Starts waiting for the camera to become available again. */
  public void lost() {
    main.post(this::onLost);
  }

  public void back() {
    main.post(this::onBack);
  }

  // CameraManager.AvailabilityCallback runs here, on main.
  @Override
  public void onCameraAvailable(String id) {
    retry();
  }

  @Override
  public void onCameraAccessPrioritiesChanged() {
    retry();
  }

  private void onLost() {
    if (stopped || waiting) {
      return;
    }
    waiting = true;
    Log.i(TAG, "CameraRecovery: camera lost, waiting for it");
    cameras.registerAvailabilityCallback(this, main);
  }

  private void onBack() {
    if (!waiting) {
      return;
    }
    Log.i(TAG, "CameraRecovery: camera back");
    unregister();
  }

  private void retry() {
    if (!waiting || stopped) {
      return;
    }
    try {
      // Waiting stays true after this call, so a failed start is retried on the next availability
      // event until back or stop.
      capturer.startCapture(width, height, fps);
    } catch (RuntimeException e) {
      Log.w(TAG, "CameraRecovery: start again failed", e);
    }
  }

  private void unregister() {
    if (!waiting) {
      return;
    }
    waiting = false;
    cameras.unregisterAvailabilityCallback(this);
  }
}
