package unnamed;

/** An audio format: sample rate (a), channel count (b) and encoding (c: 2 for 16-bit PCM, 4 for float); -1 where unknown. */
public final class PcmAudioFormat {
    public final int a;
    public final int b;
    public final int c;

    public PcmAudioFormat(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
