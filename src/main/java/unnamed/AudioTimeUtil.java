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
     * @return The scaled duration.
     */
    public static long samplesToMicros(int sampleRate, long sampleCount) {
        long rate = sampleRate;
        Checks.checkArgument("sampleRate must be greater than 0.", rate > 0L);
        // Example: 48000 samples at 48000 Hz gives 1,000,000,000. The product overflows a long
        // when sampleCount exceeds about 9.2e9.
        return 1000000000L * sampleCount / rate;
    }

    /**
     * Converts a number of bytes to the corresponding number of frames.
     *
     * @param bytesPerFrame The size of a frame, in bytes.
     * @param bytes The number of bytes.
     * @return The corresponding number of frames.
     */
    public static long bytesToFrames(int bytesPerFrame, long bytes) {
        long frameSize = bytesPerFrame;
        Checks.checkArgument("bytesPerFrame must be greater than 0.", frameSize > 0L);
        // Integer division drops a partial frame. For example, 10 bytes at 4 bytes per frame gives
        // 2.
        return bytes / frameSize;
    }
}
