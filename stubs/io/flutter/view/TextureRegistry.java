// Stand-in for the Flutter engine's texture registry (io.flutter.view, part of the engine's AAR): only the surface producer's members that the app calls.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        interface Callback {
            void onSurfaceCleanup();
        }
    }
}
