package unnamed;

import android.content.Context;

/**
 * A plugin shipped as a dex file: assetName inside the app's assets (or inside the installed
 * folder that PluginLocator finds for source), the class to build from it, and the object once
 * built.
 */
public final class DexPlugin {
    public final String source;
    public final String assetName;
    public final String className;
    public Object instance;

    public DexPlugin(String source, String assetName, String className) {
        this.source = source;
        this.assetName = assetName;
        this.className = className;
    }

    /** Native libraries the plugin's code loads come from the app's own library folder. */
    public String libraryPath(Context context) {
        return context.getApplicationInfo().nativeLibraryDir;
    }
}
