/*
 * Checks that the SSO redirect activity passes the full redirect URI to the Flutter engine on
 * weft/sso, reopens MainActivity with FLAG_ACTIVITY_CLEAR_TOP and then finishes.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EngineStarter;

@RunWith(RobolectricTestRunner.class)
public class SsoRedirectActivityTest {
    @Test
    public void handsTheRedirectToTheEngineAndReopensMainActivity() {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("weft://sso?loginToken=abc"));

        SsoRedirectActivity activity = Robolectric.buildActivity(SsoRedirectActivity.class, redirect).create().get();

        // The traffic assertion relies on startEngine returning the same engine the activity
        // already sent the redirect to, since it is called only after create.
        FlutterJNI jni = EngineStarter.startEngine(RuntimeEnvironment.getApplication(), "the test").engine.jni;
        List<String> sent = Launcher.traffic(jni);
        // The URI is passed unchanged, query string included.
        assertTrue(sent.contains("weft/sso redirect weft://sso?loginToken=abc"));
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        // CLEAR_TOP is tested by masking that single bit, so any other flags the intent carries do
        // not matter.
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
