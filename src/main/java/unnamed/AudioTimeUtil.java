package unnamed;

/**
 * Conversions between audio sample or byte counts and time or frame counts.
 */
public abstract class AudioTimeUtil {

    /**
     * Scales a sample count by 1,000,000,000 and divides it by the sample rate.
     *
     * @param sampleRate The sample rate in Hertz; must be greater than 0.
     * @param sampleCount The number of samples.
     * @return The duration in nanoseconds.
     */
    public static long samplesToNanos(int sampleRate, long sampleCount) {
        Checks.checkArgument("sampleRate must be greater than 0.", sampleRate > 0);
        // Example: 48000 samples at 48000 Hz gives 1,000,000,000. The product overflows a long
        // when sampleCount exceeds about 9.2e9.
        return 1000000000L * sampleCount / sampleRate;
    }

    /**
     * Converts a number of bytes to the corresponding number of frames.
     *
     * @param bytesPerFrame The size of a frame, in bytes.
     * @param bytes The number of bytes.
     * @return The corresponding number of frames.
     */
    public static long bytesToFrames(int bytesPerFrame, long bytes) {
        Checks.checkArgument("bytesPerFrame must be greater than 0.", bytesPerFrame > 0);
        // Integer division drops a partial frame. For example, 10 bytes at 4 bytes per frame gives
        // 2.
        return bytes / bytesPerFrame;
    }
}
