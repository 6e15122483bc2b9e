/*
 * Checks TokenRefreshTask on FirebaseMessaging instances built with different flag arguments. Kind
 * 0 covers the sync check, and kind 1 covers the proxy-notification preferences and service
 * requests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTaskTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void withoutATokenAutoInitSchedulesASync() {
        // The third constructor argument is the only difference between the two instances. k is
        // expected true only when that argument is true.
        FirebaseMessaging on = new FirebaseMessaging(context, null, true, false);
        new TokenRefreshTask(on, 0).run();
        assertTrue(on.k);

        FirebaseMessaging off = new FirebaseMessaging(context, null, false, false);
        new TokenRefreshTask(off, 0).run();
        assertFalse(off.k);
    }

    @Test
    public void proxyRetentionIsKeptOnlyOnceTakenAndNewServicesGetARequest() {
        FirebaseMessaging messaging = new FirebaseMessaging(context, new RpcHolder(new RpcClient(context)), false, true);
        // Kind 1 marks proxy notifications as initialized without writing proxy_retention.
        new TokenRefreshTask(messaging, 1).run();
        assertFalse(ProxyPreferences.get(context).contains("proxy_retention"));
        assertTrue(ProxyPreferences.get(context).getBoolean("proxy_notification_initialized", false));

        // With this services package installed, the next run issues one messenger request, which
        // raises nextRequestId by exactly 1.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(241100000);
        shadowOf(context.getPackageManager()).installPackage(gms);
        int before = MessengerClient.getInstance(context).nextRequestId;
        new TokenRefreshTask(messaging, 1).run();
        assertEquals(before + 1, MessengerClient.getInstance(context).nextRequestId);
        assertFalse(ProxyPreferences.get(context).contains("proxy_retention"));
    }
}
