// Stand-in for org.webrtc.MediaStream (WebRTC's native media engine).
package org.webrtc;

public class MediaStream {
}
