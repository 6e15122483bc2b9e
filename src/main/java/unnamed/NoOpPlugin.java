/*
 * Implements the plugin lifecycle with final attach and detach callbacks that do nothing.
 */
package unnamed;

public class NoOpPlugin implements PluginLifecycle {
    @Override 
    public final void onAttachedToEngine(PluginBinding binding) {
    }

    @Override 
    public final void onDetachedFromEngine(PluginBinding binding) {
    }
}
