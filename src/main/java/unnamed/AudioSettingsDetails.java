package unnamed;

/** A nested message with no fields of its own. */
public final class AudioSettingsDetails extends GeneratedMessageLite {
}
