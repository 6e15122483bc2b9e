package unnamed;

import android.content.Context;

/** The track selector of the asset loader. */
public final class AssetTrackSelector {
    public final Context context;

    public AssetTrackSelector(Context context) {
        this.context = context;
    }
}
