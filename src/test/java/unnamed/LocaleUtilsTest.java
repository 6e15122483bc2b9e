/*
 * Checks that getLocalizedString returns the app's own resource text, expecting Send for
 * R.string.send in the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import net.ralvelor.weft.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocaleUtilsTest {
    @Test
    public void readsTheAppsString() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Send", LocaleUtils.getLocalizedString(context, R.string.send));
    }
}
