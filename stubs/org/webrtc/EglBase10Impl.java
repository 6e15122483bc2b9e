// Stand-in for WebRTC's org.webrtc.EglBase10Impl (EGL 1.0 contexts of the native media engine): only what Weft calls; there is no EGL here.
package org.webrtc;

public class EglBase10Impl {
    public static final class EglConnection {
        /** Lets go of the shared EGL connection; there is none to let go here. */
        public static void a() {
        }
    }
}
