// Stand-in for androidx.profileinstaller.ProfileInstaller: this build ships no baseline profile, so there is nothing to write.
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    public static void writeProfile(Context context) {
    }
}
