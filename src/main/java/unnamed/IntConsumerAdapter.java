/*
 * Forwards each int to the Recorder taken from host on every call, dropping values once that
 * recorder is closed; each value is recorded with the fixed arguments 1 and 19.
 */
package unnamed;

import java.util.function.IntConsumer;

/**
 * Hands each int it accepts to the host's Recorder.
 */
public final class IntConsumerAdapter implements IntConsumer {
    public final RecorderHost host;

    public IntConsumerAdapter(RecorderHost host) {
        this.host = host;
    }

    @Override
    public void accept(int value) {
        Recorder recorder = (Recorder) this.host.recorder;
        if (recorder.closed) {
            return;
        }
        recorder.record(1, value, 19);
    }
}
