package unnamed;

import android.content.Context;

/** A client of a Play services API, for one context and its options. */
public final class ApiClient {
    public final Context context;
    public final ApiOptions options;

    public ApiClient(Context context, ApiOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }
}
