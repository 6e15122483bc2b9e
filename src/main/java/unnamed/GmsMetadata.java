package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** What is known of the installed Play services. */
public final class GmsMetadata {
    public final Context context;

    public GmsMetadata(Context context) {
        this.context = context;
    }

    /** Play services' version code, or 0 when they are not installed. */
    public long getGmsVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
