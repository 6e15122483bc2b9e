/*
 * Reads a frame plugin's model bytes into plugin.model and answers their count. It prefers a raw
 * resource found by name and falls back to the plugin's asset manager, opening the asset by
 * assetName. Only kind 3 is handled; any other kind throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Kind 3 loads a frame plugin's model and answers its size in bytes. */
public final class LoadTask implements ThrowingSupplier {
    public final int kind;
    public final FramePlugin plugin;
    public final Context context;

    public LoadTask(int kind, FramePlugin plugin, Context context) {
        this.kind = kind;
        this.plugin = plugin;
        this.context = context;
    }

    @Override
    public Object invoke() {
        if (kind != 3) {
            throw new IllegalStateException("no load task of kind " + kind);
        }
        try {
            Integer resource = ResourceLookup.find(context, plugin.resourceName);
            AssetManager assets = plugin.resolveAsset(context);
            // When both sources are missing, an IOException is thrown so this case takes the same
            // wrapping path as a read failure.
            if (resource == null && assets == null) {
                throw new IOException("no model " + plugin.resourceName);
            }
            // The try-with-resources block closes the stream even when reading fails.
            try (InputStream in = resource != null
                    ? context.getResources().openRawResource(resource) : assets.open(plugin.assetName)) {
                plugin.model = in.readAllBytes();
            }
            return plugin.model.length;
        } catch (IOException e) {
            // Rethrown unchecked because this invoke declares no checked exceptions; the cause and
            // its message are kept.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
