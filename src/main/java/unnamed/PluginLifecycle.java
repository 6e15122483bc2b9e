/*
 * Callbacks for attaching a plugin to an engine and detaching it, each given the binding.
 */
package unnamed;

public interface PluginLifecycle {
    void onAttachedToEngine(PluginBinding binding);

    void onDetachedFromEngine(PluginBinding binding);
}
