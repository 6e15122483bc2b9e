/*
 * Decides from a Uri's scheme whether this loader takes it. For a Uri it takes, it builds load
 * data that pairs a UriFetcher for the Uri with whatever the resolver returns for the same Uri.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link Uri}s with the file, content and android.resource schemes, obtaining their data
 * through a {@link UriResolver}.
 */
public final class UriFileLoader implements ModelLoader {
	public static final Set<String> SUPPORTED_SCHEMES = Collections
		.unmodifiableSet(new HashSet<>(Arrays.asList(
			ContentResolver.SCHEME_FILE,
			ContentResolver.SCHEME_CONTENT,
			ContentResolver.SCHEME_ANDROID_RESOURCE
		)));

	public final UriResolver resolver;

	public UriFileLoader(UriResolver uriResolver)  {
		this.resolver = uriResolver;
	}

	@Override
	public final boolean handles( Object model) {
		// The model must be a Uri or the cast throws. The scheme match is exact and
		// case-sensitive, and a Uri with no scheme gives false.
		return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
	}


	@Override
	public final ResourceHolder buildLoadData(Object model,
	int width, int height, LoadOptions options) {
		// Width, height and options are unused; only the Uri decides the result.
		Uri uri = (Uri) model;
		return new ResourceHolder(new UriFetcher(uri), resolver.resolve(uri));
	}

}
