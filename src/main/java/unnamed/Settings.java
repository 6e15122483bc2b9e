package unnamed;

/** A nested message with no fields of its own. */
public final class Settings extends GeneratedMessageLite {
}
