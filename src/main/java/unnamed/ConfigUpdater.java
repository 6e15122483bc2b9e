package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

/**
 * After a configuration change the app's resources take the device's language again. Below
 * Android 13, where the system keeps no language per app, the one chosen in the app's preferences
 * is put back.
 */
public final class ConfigUpdater {
    private ConfigUpdater() {
    }

    @SuppressWarnings("deprecation")
    public static void update(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        String language = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).getString("flutter.language", null);
        if (language == null) {
            return;
        }
        Locale locale = Locale.forLanguageTag(language);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (locale.equals(configuration.getLocales().get(0))) {
            return;
        }
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
