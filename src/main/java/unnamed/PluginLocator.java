package unnamed;

import android.content.Context;

import java.io.File;

/** Finds where a newer copy of a plugin was installed: files/plugins/<source>. */
public final class PluginLocator {
    public static final PluginLocator INSTANCE = new PluginLocator();

    private PluginLocator() {
    }

    /** The installed plugin's folder, or null when there is none. */
    public static File findDir(Context context, String source) {
        File dir = new File(new File(context.getFilesDir(), "plugins"), source);
        return dir.isDirectory() ? dir : null;
    }
}
