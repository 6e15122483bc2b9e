/*
 * A static factory that only forwards to the ApiClient constructor, which prefers the application
 * context when there is one.
 */
package unnamed;

import android.content.Context;

public final class ApiClients {
    private ApiClients() {
    }

    public static ApiClient create(Context context, ApiOptions options) {
        return new ApiClient(context, options);
    }
}
