package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.util.HashMap;

/**
 * Hands the frames of local video tracks to a consumer, once its model is loaded: the model ships
 * as raw resource resourceName or, failing that, as asset assetName. "tap" attaches a FrameSink to
 * a track (sinks keeps a ValuePair of the track and its sink under the track's id).
 */
public final class FramePlugin {
    public final String resourceName;
    public final String assetName;
    /** The error code a failed "load" answers with. */
    public final String errorCode;
    public final HashMap sinks = new HashMap();
    /** Takes each frame of a tapped track, with whether it shows a screen; set before a tap. */
    public Object frameConsumer;
    public byte[] model;

    public FramePlugin(String resourceName, String assetName, String errorCode) {
        this.resourceName = resourceName;
        this.assetName = assetName;
        this.errorCode = errorCode;
    }

    /** Where the model asset is looked for; null when the plugin has no asset name. */
    public AssetManager resolveAsset(Context context) {
        return assetName != null ? context.getAssets() : null;
    }
}
