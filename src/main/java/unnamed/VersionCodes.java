/*
 * Boxes a package's long version code, read through getLongVersionCode, which exists from API 28
 * on.
 */
package unnamed;

import android.content.pm.PackageInfo;

public final class VersionCodes {
    private VersionCodes() {
    }

    public static Long longVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
