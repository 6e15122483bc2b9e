/*
 * Drives WebLoginActivity as the engine's "web_login" call would, then checks the answer it gives
 * the callback stored in Session.pending. The answer is a map of the required cookies on landing,
 * an error once LoginWebClient.COOKIE_WAIT_MS passes without them, or null on back from the first
 * page. Cookies go straight into CookieManager, and the landing is simulated by calling the
 * client's onPageFinished.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ArgumentBundle;
import unnamed.LoginWebClient;
import unnamed.MultiTaskAction;
import unnamed.ValuePair;
import unnamed.ResultCallback;
import unnamed.ResultSink;
import unnamed.Session;

// The sign-in server is a host: the test plays the page, loading the landing address and setting
// cookies the way its answers would. Nothing is fetched.
@RunWith(RobolectricTestRunner.class)
public class WebLoginActivityTest {
    private static final String START = "https://sign-in.test/start";
    private static final String LANDING = "https://sign-in.test/welcome";

    /**
     * Success values and "error <code>" strings are collected in the order the activity answers.
     */
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void waitForAnswer() {
        ResultSink sink = new ResultSink() {
            @Override public void success(Object value) { answers.add(value); }
            @Override public void error(String code, String message, Object details) { answers.add("error " + code); }
        };
        // Each test gets a fresh callback in Session.pending that forwards to the sink, so answers
        // holds only this test's results.
        Session.pending.value = new ValuePair(new ResultCallback(sink, 0), null);
    }

    // Launched the way the engine's "web_login" call does, through MultiTaskAction.
    private WebLoginActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The pattern "/welcome$" matches LANDING but not START, so only LANDING counts as
        // landing; "sid" must be present while "lang" may be.
        Map<String, Object> args = Map.of("url", START, "pattern", "/welcome$", "required", List.of("sid"),
                "optional", List.of("lang"));
        new MultiTaskAction(host, host, new ArgumentBundle("open", args), 9).invoke();
        // MultiTaskAction starts the activity through the host, so the intent is read from the
        // host's shadow and the activity is built from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebLoginActivity activity = Robolectric.buildActivity(WebLoginActivity.class, intent).setup().get();
        assertEquals(START, shadowOf(activity.web).getLastLoadedUrl());
        return activity;
    }

    private static void land(WebView web) {
        // loadUrl only records the address here, so onPageFinished is called by hand to make the
        // client check the cookies.
        web.loadUrl(LANDING);
        ((LoginWebClient) shadowOf(web).getWebViewClient()).onPageFinished(web, LANDING);
    }

    @Test
    public void finishesWithTheRequiredCookies() {
        WebLoginActivity activity = open();
        // The value "ab=c" must come back whole, so a cookie splits only at its first '=';
        // "tracker" is neither required nor optional and is left out.
        CookieManager.getInstance().setCookie(LANDING, "sid=ab=c");
        CookieManager.getInstance().setCookie(LANDING, "tracker=1");
        land(activity.web);

        assertEquals(List.of(Map.of("sid", "ab=c")), answers);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishesWithAnErrorWhenTheyAreMissing() {
        WebLoginActivity activity = open();
        CookieManager.getInstance().setCookie(LANDING, "lang=en");
        land(activity.web);
        // With only the optional cookie set there is no answer on landing; after the wait the
        // activity answers missing_cookies and finishes.
        assertTrue(answers.isEmpty());

        ShadowLooper.idleMainLooper(LoginWebClient.COOKIE_WAIT_MS, TimeUnit.MILLISECONDS);
        assertEquals(List.of("error missing_cookies"), answers);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnTheFirstPageWithoutTheRequiredCookiesAnswersNull() {
        WebLoginActivity activity = open();
        CookieManager.getInstance().setCookie(START, "lang=en");
        // Back on the start page, with only an optional cookie set, answers null rather than an
        // error, then finishes.
        activity.onBackPressed();

        assertEquals(Collections.singletonList(null), answers);
        assertTrue(activity.isFinishing());
    }
}
