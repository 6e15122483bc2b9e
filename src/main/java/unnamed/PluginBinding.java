package unnamed;

/** What a plugin is handed when it is attached to an engine, and again when detached. */
public final class PluginBinding {
}
