// Stand-in for CameraX's androidx.camera.video.Recording (an AAR): a started recording.
package androidx.camera.video;

public final class Recording {
    public final PendingRecording pending;

    Recording(PendingRecording pending) {
        this.pending = pending;
    }
}
