/*
 * Holds a recorder's microphone state: its lifecycle state, listener and audio level are volatile
 * so other threads see them, and it owns the streams it closes.
 */
package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;

/** A recorder's microphone input: it feeds streams and tells listener; released once. */
public final class AudioSource {
    public enum State { CONFIGURED, STARTED, RELEASED }

    public final RecordingGuard recordingGuard = new RecordingGuard();
    public final ReleaseGuard releaseGuard;
    public final ArrayList<Closeable> streams = new ArrayList<>();
    public volatile State state = State.CONFIGURED;
    public volatile SourceListener listener;
    public volatile double audioLevel;

    public AudioSource(ReleaseGuard releaseGuard) {
        this.releaseGuard = releaseGuard;
    }

    public void setListener(SourceListener listener) {
        this.listener = listener;
    }

    public void setState(State state) {
        this.state = state;
    }

    /**
     * An IOException on one stream is logged as a warning and the remaining streams still close;
     * afterwards the list is emptied.
     */
    public void closeStreams() {
        for (Closeable stream : streams) {
            try {
                stream.close();
            } catch (IOException e) {
                AppLog.log(Log.WARN, "AudioSource", "A stream did not close", e);
            }
        }
        streams.clear();
    }
}
