package unnamed;

import android.net.Uri;

/** The key of data loaded from a URI: equal for equal URIs. */
public final class UriFetcher implements ResourceKey {
    public final Uri uri;

    public UriFetcher(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriFetcher && uri.equals(((UriFetcher) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
