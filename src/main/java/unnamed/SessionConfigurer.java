package unnamed;

import android.content.pm.PackageInstaller;

/** Makes an install session quiet: from API 31 an update of this app needs no confirmation. */
public final class SessionConfigurer {
    private SessionConfigurer() {
    }

    public static void configure(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
