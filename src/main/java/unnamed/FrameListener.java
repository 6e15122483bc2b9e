/*
 * Dispatches SurfaceTexture frame-available callbacks by kind. For kind 0 the target is a texture
 * entry; unless the entry is released or the engine is detached, the texture is marked dirty and a
 * frame is scheduled. Any other kind passes the target and the texture to SurfaceTextureHelper.d.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import io.flutter.embedding.engine.FlutterJNI;

import org.webrtc.SurfaceTextureHelper;

public final class FrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public final int kind;
    public final Object target;

    public FrameListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        switch (this.kind) {
            case 0:
                TextureEntry entry = (TextureEntry) this.target;
                FlutterJNI flutterJNI = entry.renderer.flutterJNI;
                // A skipped frame is not queued, so the signal is simply dropped.
                if (!entry.released && flutterJNI.isAttached()) {
                    entry.texture.markDirty();
                    flutterJNI.scheduleFrame();
                }
                return;
            default:
                SurfaceTextureHelper.d((SurfaceTextureHelper) this.target, surfaceTexture);
                return;
        }
    }
}
