package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** The activity that shows only a dialog ends with it. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
