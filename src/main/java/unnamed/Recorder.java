package unnamed;

import java.util.ArrayList;

/** Records (kind, value, source) triples until closed. */
public final class Recorder {
    public final ArrayList<int[]> records = new ArrayList<>();
    public boolean closed;

    public void record(int kind, int value, int source) {
        records.add(new int[] {kind, value, source});
    }
}
