package unnamed;

import android.content.Context;

/** The track selector of the asset loader. */
public final class ng0 {
    public final Context a;

    public ng0(Context a) {
        this.a = a;
    }
}
