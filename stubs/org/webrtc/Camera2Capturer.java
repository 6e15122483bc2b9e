// Stand-in for WebRTC's org.webrtc.Camera2Capturer (the device's camera): its lens sees a bright figure in the middle of a dark room, drawn at the size asked for, one frame every 1/framerate second on the main thread.
package org.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.nio.ByteBuffer;

public class Camera2Capturer implements VideoCapturer {
    private Handler handler;
    private CapturerObserver observer;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        handler = new Handler(applicationContext.getMainLooper());
        observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // A new start replaces the capture under way.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);
                ByteBuffer luma = buffer.getDataY();
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        boolean figure = x >= width / 4 && x < width * 3 / 4 && y >= height / 4 && y < height * 3 / 4;
                        luma.put(y * width + x, (byte) (figure ? 200 : 30));
                    }
                }
                ByteBuffer u = buffer.getDataU();
                ByteBuffer v = buffer.getDataV();
                while (u.hasRemaining()) {
                    u.put((byte) 128);
                    v.put((byte) 128);
                }
                observer.onFrameCaptured(new VideoFrame(buffer, 0, SystemClock.elapsedRealtimeNanos()));
                handler.postDelayed(this, 1000 / framerate);
            }
        });
    }
}
