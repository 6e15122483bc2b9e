package unnamed;

import android.content.Intent;

/** What an activity started for a result gave back: its request code, result code and data. */
public final class ActivityOutcome {
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
