/*
 * A message builder for the given default instance, adding nothing further.
 */
package unnamed;

public final class AudioSettingsBuilder extends MessageBuilder {
    public AudioSettingsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
