// Stand-in for WebRTC's org.webrtc.NativeLibraryLoader: how WebRTC loads its native library.
package org.webrtc;

public interface NativeLibraryLoader {
    /** Loads the native library name; true when it is loaded. */
    boolean load(String name);
}
