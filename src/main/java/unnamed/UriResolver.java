package unnamed;

import android.net.Uri;

/** Gives the opener that reads a URI's data. */
public interface UriResolver {
    ResourceFactory resolve(Uri uri);
}
