package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system's installer for the APK at uri, which asks the user to confirm; the screen's
 * answer is not awaited. Kind 0 is the only kind.
 */
public final class InstallStatusBuilder implements SingleArgFunction {
    public final Context context;
    public final Uri uri;
    public final int kind;

    public InstallStatusBuilder(Context context, Uri uri, int kind) {
        this.context = context;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity) activity).startActivity(intent);
        return Boolean.TRUE;
    }
}
