package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyPluginTest {
    private final List<Object> answers = new ArrayList<>();
    private final MethodResult result = new MethodResult() {
        @Override
        public void success(Object value) {
            answers.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add("error " + code);
        }

        @Override
        public void notImplemented() {
            answers.add("not implemented");
        }
    };

    @After
    public void reset() {
        NotifyPlugin.activity = null;
        NotifyPlugin.pendingPermission = null;
    }

    @Test
    public void thePermissionsAnswerReachesTheWaitingCall() {
        NotifyPlugin.requestPermission(result);
        NotifyPlugin plugin = new NotifyPlugin();
        plugin.onAttachedToActivity(Robolectric.buildActivity(Activity.class).setup().get());
        NotifyPlugin.requestPermission(result);
        plugin.onRequestPermissionsResult(NotifyPlugin.PERMISSION_REQUEST, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{0});
        // Without an activity nothing can ask: false at once; then the user's grant.
        assertEquals(List.of(false, true), answers);
    }
}
