/*
 * Checks that the keep-awake plugin's handler sets the window's keep-screen-on flag on a toggle
 * request and then reports it as enabled, and that a scoped provider asks its source once and is
 * not wrapped a second time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    @Test
    public void keepAwakeTurnsTheWindowFlagOnAndReportsIt() {
        KeepAwakePlugin plugin = new KeepAwakePlugin();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        plugin.keepAwake.activity = activity;
        List<Object> replies = new ArrayList<>();
        // Handler 0 takes the toggle request; handler 1, given no arguments, replies with the
        // state, read as the first element of the second reply.
        new MethodHandler(plugin, 0).onMessage(List.of(new ToggleRequest(true)), replies::add);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        new MethodHandler(plugin, 1).onMessage(null, replies::add);
        assertEquals(true, ((EnabledReply) ((List<?>) replies.get(1)).get(0)).enabled);
    }

    @Test
    public void scopedProviderAsksOnce() {
        int[] calls = {0};
        // Scoping an already scoped provider returns it unchanged; two gets both give 1 and the
        // counter stays at 1, so the value is cached.
        Provider scoped = ScopedProvider.scope(() -> ++calls[0]);
        assertSame(scoped, ScopedProvider.scope(scoped));
        assertEquals(1, scoped.get());
        assertEquals(1, scoped.get());
        assertEquals(1, calls[0]);
    }
}
