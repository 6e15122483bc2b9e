/*
 * Lets a caller register its encoders into an EncoderCollector in one step.
 */
package unnamed;

public interface EncoderConfigurer {
    void configure(EncoderCollector builder);
}
