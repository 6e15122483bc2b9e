/*
 * Checks ForegroundCheck against this process's own importance: the call returns true when the
 * level equals that importance and false when the level is one lower.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.ActivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundCheckTest {
    @Test
    public void comparesTheProcessImportanceWithTheLevel() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Reads this process's live state, so no importance constant is hard-coded.
        ActivityManager.getMyMemoryState(info);
        assertEquals(true, new ForegroundCheck(info.importance).call());
        assertEquals(false, new ForegroundCheck(info.importance - 1).call());
    }
}
