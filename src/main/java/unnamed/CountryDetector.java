/*
 * Picks a country code from telephony, then from the default locale, and answers null when every
 * source is empty.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** The phone's country as an upper-case ISO code: the SIM's, else the network's, else the locale's. */
public final class CountryDetector {
    private CountryDetector() {
    }

    public static String detect(Context context) {
        // With no TelephonyManager, the locale is the only source consulted.
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        String country = null;
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps upper-casing independent of the default locale; an empty locale
        // country gives null.
        return country.isEmpty() ? null : country.toUpperCase(Locale.ROOT);
    }
}
