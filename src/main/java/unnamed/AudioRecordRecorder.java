/*
 * Opens an AudioRecord on the voice communication source at the requested session format, starts
 * it, and reports the format the record actually opened with; stop releases it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Records from the microphone, tuned for voice communication, with an AudioRecord.
 */
public final class AudioRecordRecorder implements SessionRecorder {
    public final RecordingSession requested;
    public AudioRecord record;

    public AudioRecordRecorder(RecordingSession requested) {
        this.requested = requested;
    }

    @SuppressLint("MissingPermission")
    @Override
    public RecordingSession start() throws Exception {
        // A channel count of 1 selects mono; any other count asks for stereo.
        int channelMask = requested.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        int minBuffer = AudioRecord.getMinBufferSize(requested.sampleRate, channelMask, requested.encoding);
        // getMinBufferSize answers with a negative error code for an unsupported format, so zero
        // or less ends the start here.
        if (minBuffer <= 0) {
            throw new IllegalStateException("no recording at " + requested);
        }
        AudioRecord opened = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, requested.sampleRate,
                channelMask, requested.encoding, minBuffer * 2);
        // A record that failed to initialize is released before throwing, so its native resources
        // are not held.
        if (opened.getState() != AudioRecord.STATE_INITIALIZED) {
            opened.release();
            throw new IllegalStateException("the microphone would not open at " + requested);
        }
        opened.startRecording();
        record = opened;
        // Rate, channels and encoding are read back from the opened record rather than copied from
        // the request.
        return new RecordingSession(opened.getSampleRate(), opened.getChannelCount(), opened.getAudioFormat());
    }

    @Override
    public void stop() {
        // The field is cleared first, so a second stop finds null and does nothing.
        AudioRecord opened = record;
        record = null;
        if (opened != null) {
            try {
                opened.stop();
            } catch (IllegalStateException e) {
                // It never got to recording.
            }
            opened.release();
        }
    }
}
