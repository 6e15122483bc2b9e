/*
 * Looks up a string resource. On devices older than Android 13, the lookup uses the language
 * stored in the app's Flutter shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public abstract class LocaleUtils {
    public static final String getLocalizedString(Context context, int id) {
        // Below Android 13 the language chosen in the app's preferences is applied here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // A missing flutter.language value leaves the context unchanged, so the device locale
            // applies.
            String language = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.language", null);
            if (language != null) {
                // The change is made on a copy, so the context's own configuration is left
                // untouched.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                // The stored value is read as a language tag, for example en-GB.
                configuration.setLocale(Locale.forLanguageTag(language));
                context = context.createConfigurationContext(configuration);
            }
        }
        return context.getString(id);
    }
}
