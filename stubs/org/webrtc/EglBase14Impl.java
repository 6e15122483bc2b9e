// Stand-in for WebRTC's org.webrtc.EglBase14Impl (EGL 1.4 contexts of the native media engine): only what Weft calls; there is no EGL here.
package org.webrtc;

public class EglBase14Impl {
    public static final class EglConnection {
        /** Lets go of the shared EGL connection; there is none to let go here. */
        public static void b() {
        }
    }
}
