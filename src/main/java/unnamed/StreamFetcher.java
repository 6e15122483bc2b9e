package unnamed;

import android.content.Context;

/** Fetches a resource id's data through an opener, with the context's theme and resources. */
public final class StreamFetcher implements DataFetcher {
    public final Context context;
    public final ResourceFactory opener;

    public StreamFetcher(Context context, ResourceFactory opener) {
        this.context = context;
        this.opener = opener;
    }

    @Override
    public Object load(Object model) {
        return opener.openResource(context.getTheme(), context.getResources(), (Integer) model);
    }
}
