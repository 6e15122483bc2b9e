/*
 * Runs a WebView login page and hands selected cookies back to a waiting caller. onCreate reads
 * the title, the required and optional cookie names and an optional URL pattern from the intent,
 * publishes itself in Session.activity, configures the WebView, installs LoginWebClient and wipes
 * existing cookies. Back navigation ends in handleBackPress, which steps back in history or
 * finishes with collectCookies' map. finishWithResult and finishWithError share the finished flag,
 * so only the first completion cancels timeoutTask, signals "back" and answers the callback in
 * Session.pending. onDestroy reports null if nothing was reported yet, then wipes WebView data.
 */
package net.ralvelor.weft;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActionRunnable;
import unnamed.BackCallback;
import unnamed.BackCallbackHelper;
import unnamed.BrandEntry;
import unnamed.ChannelBridge;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.CommandArgs;
import unnamed.DelimitedIterator;
import unnamed.DelimitedSequence;
import unnamed.EmptyList;
import unnamed.EmptyMap;
import unnamed.FeatureFlags;
import unnamed.GroupList;
import unnamed.IndexRange;
import unnamed.IndexedCallback;
import unnamed.IndexedFunction;
import unnamed.ListFactory;
import unnamed.LoginWebClient;
import unnamed.ValuePair;
import unnamed.Preconditions;
import unnamed.ResultCallback;
import unnamed.SequenceIterable;
import unnamed.Session;
import unnamed.StepRange;
import unnamed.StringHelpers;
import unnamed.TaskExecutor;
import unnamed.Throwers;
import unnamed.UrlPattern;
import unnamed.UserAgentInfo;
import unnamed.UserAgentSettings;
import unnamed.WebAuth;
import unnamed.WebFeatures;

/**
 * Full-screen WebView for web login flows.
 *
 * Cookie names come from the intent:
 *   - "required": ALL must be present to finish with a result on back navigation
 *   - "optional": included in the result when present, but not required
 *
 * On back press (hardware or gesture):
 *   1. If WebView has history → goBack()
 *   2. If no history + required cookies present → finish with result
 *   3. If no history + required cookies missing → finish with null
 */
public final class WebLoginActivity extends Activity {
    public WebView web;
    /**
     * Set by the first finishWithResult or finishWithError call; every later completion, including
     * the one from onDestroy, returns at once.
     */
    public boolean finished;
    /**
     * Never null: a missing intent extra becomes the shared empty list, which makes every back
     * press without history count as a success.
     */
    public List<String> requiredCookies;
    public List<String> optionalCookies;
    /**
     * Null when the intent has no "pattern" extra or an empty one.
     */
    public UrlPattern pattern;

    /**
     * Bound to the main looper so timeoutTask can be removed from the same queue it is posted to.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedHashSet pendingCallbacks = new LinkedHashSet<>();
    public final ActionRunnable timeoutTask = new ActionRunnable(14, this);

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getIntent().getStringExtra("title"));
        List<String> none = EmptyList.INSTANCE;
        var req = getIntent().getStringArrayListExtra("required");
        requiredCookies = req != null ? req : none;
        var opt = getIntent().getStringArrayListExtra("optional");
        optionalCookies = opt != null ? opt : none;
        var patternStr = getIntent().getStringExtra("pattern");
        pattern = patternStr != null && !patternStr.isEmpty()
                ? new UrlPattern(patternStr) : null;
        // Other code reaches the live login screen through this static; onDestroy clears it only
        // if it still points at this instance.
        Session.activity = this;

        // Back gesture handling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the back gesture goes through the OnBackInvokedDispatcher
            // instead of onBackPressed.
            var dispatcher = getOnBackInvokedDispatcher();
            BackCallbackHelper.registerDefault(dispatcher, new BackCallback(this, 0));
        }

        try {
            web = new WebView(this);
        } catch (RuntimeException e) {
            // Construction fails when no WebView implementation is usable; the caller gets the
            // "no_webview" error and web stays null, which onDestroy checks for.
            finishWithError("no_webview");
            return;
        }
        // Login pages usually need scripts and localStorage, and third-party cookies allow sign-in
        // flows that hop across domains.
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(web, true);

        // Only the settings are fetched here; no allow list is applied
        if (WebFeatures.isFeatureSupported("REQUESTED_WITH_HEADER_ALLOW_LIST"))
            web.getSettings();

        // Custom user agent
        String userAgent = getIntent().getStringExtra("userAgent");
        if (userAgent != null && !userAgent.isEmpty()) {
            web.getSettings().setUserAgentString(userAgent);
            // For a Chrome/<major> UA with the "X11; Linux" token, also report matching
            // user-agent metadata when the feature is supported; otherwise leave the UA alone.
            Pattern chromePattern = Pattern.compile("Chrome/(\\d+)");
            // find(0) takes the first "Chrome/" match anywhere in the string, e.g. "Mozilla/5.0
            // (X11; Linux x86_64) ... Chrome/120.0.6099.71" matches "Chrome/120".
            Matcher matcher = chromePattern.matcher(userAgent);
            TaskExecutor match = matcher.find(0) ? new TaskExecutor(matcher, userAgent) : null;
            String major;
            if (match != null) {
                // Group values are created on first use
                if (match.value == null) match.value = new GroupList(match);
                // Index 1 is the pattern's only capture group, the digits after "Chrome/", so
                // major is "120" in the example.
                major = (String) ((GroupList) match.value).get(1);
            } else {
                major = null;
            }
            // Metadata is only sent for a desktop Linux Chrome string and when the WebView reports
            // the feature; otherwise just the UA string set above applies.
            if (major != null && StringHelpers.contains(userAgent, "X11; Linux") && WebFeatures.isFeatureSupported("USER_AGENT_METADATA")) {
                WebSettings settings = web.getSettings();
                ArrayList<Object> additionalValues = new ArrayList<>();
                Iterable<String> brands = (Iterable<String>) ListFactory.of(new String[]{"Chromium", "Google Chrome"});
                ArrayList<BrandEntry> brandVersions = new ArrayList<>(CollectionSizes.sizeOrDefault(brands, 10));
                for (String brand : brands) {
                    if (brand.trim().isEmpty()) {
                        Preconditions.throwIllegalArgument("Brand should not be blank.");
                        return;
                    }
                    if (major.trim().isEmpty()) {
                        Preconditions.throwIllegalArgument("MajorVersion should not be blank.");
                        return;
                    }
                    String brandFullVersion = major.concat(".0.0.0");
                    if (brandFullVersion.trim().isEmpty()) {
                        Preconditions.throwIllegalArgument("FullVersion should not be blank.");
                        return;
                    }
                    if (brand.trim().isEmpty() || major.trim().isEmpty() || brandFullVersion.trim().isEmpty()) {
                        Preconditions.throwIllegalState("Brand name, major version and full version should not be null or blank.");
                        return;
                    }
                    brandVersions.add(new BrandEntry(brand, major, brandFullVersion));
                }
                String fullVersion = major.concat(".0.0.0");
                if (fullVersion.trim().isEmpty()) {
                    Preconditions.throwIllegalArgument("Full version should not be blank.");
                    return;
                }
                // additionalValues stays empty, so the metadata carries only the brand list and
                // the full version.
                UserAgentInfo metadata = new UserAgentInfo(brandVersions, fullVersion, additionalValues);
                if (!FeatureFlags.userAgentMetadata.isSupported()) {
                    Throwers.throwUnsupported("This method is not supported by the current version of the framework and the current WebView APK");
                    return;
                }
                new UserAgentSettings(settings).setUserAgentMetadata(metadata);
            }
        }

        // LoginWebClient gets this activity so page events can call back into it.
        web.setWebViewClient(new LoginWebClient(0, this));

        var layout = new FrameLayout(this);
        // Keeps the WebView clear of the status and navigation bars.
        layout.setFitsSystemWindows(true);
        layout.addView(web);
        setContentView(layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            var dispatcher = getOnBackInvokedDispatcher();
            // A second callback is registered through registerOverlay in addition to the one
            // registered before the WebView was built.
            BackCallbackHelper.registerOverlay(dispatcher, new BackCallback(this, 1));
        }

        // Clean slate: clear cookies so this is a fresh login
        CookieManager.getInstance().removeAllCookies(new IndexedCallback(1, this));
    }

    public final void handleBackPress() {
        // History is consumed first, so the login only ends once the user backs out of the first
        // page.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            var cookies = collectCookies();
            boolean allRequired = true;
            // A single missing required name fails the whole login; with an empty required list
            // the check passes and the map is returned even if it is empty.
            for (var k : requiredCookies) {
                if (!cookies.containsKey(k)) { allRequired = false; break; }
            }
            if (allRequired) finishWithResult(cookies);
            else finishWithResult(null);
        }
    }

    /**
     * Reads the cookie header for the page currently shown and keeps only names listed as required
     * or optional. For "sid=abc; theme=dark; x" with required [sid], the result is {sid=abc}: "x"
     * has no '=' and is skipped, "theme" is not requested. Returns an empty map when no page is
     * loaded or no cookie is stored for it.
     */
    public final Map<String, String> collectCookies() {
        var url = web.getUrl();
        if (url == null) return EmptyMap.INSTANCE;
        var cookieString = CookieManager.getInstance().getCookie(url);
        if (cookieString == null) return EmptyMap.INSTANCE;

        var all = CollectionUtils.plus(requiredCookies, optionalCookies);
        String[] separators = {";"};
        String separator = separators[0];
        List<String> parts;
        if (separator.length() <= 0) {
            // Empty-separator split; not reached with ";"
            List<String> separatorList = Arrays.asList(separators);
            DelimitedSequence ranges = new DelimitedSequence(cookieString, new IndexedFunction(5, separatorList), 0);
            SequenceIterable rangeIterable = new SequenceIterable(1, ranges);
            ArrayList<String> pieces = new ArrayList<>(CollectionSizes.sizeOrDefault(rangeIterable, 10));
            Iterator iterator = rangeIterable.iterator();
            while (true) {
                DelimitedIterator rangeIterator = (DelimitedIterator) iterator;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                StepRange range = (IndexRange) rangeIterator.next();
                pieces.add(cookieString.subSequence(range.first, range.last + 1).toString());
            }
            parts = pieces;
        } else {
            parts = StringHelpers.split(cookieString, separator);
        }

        var pairs = new ArrayList<ValuePair>();
        for (var part : parts) {
            // Only the first '=' splits name from value, so "tok=a=b" gives name "tok" and value
            // "a=b".
            int eq = part.indexOf('=', 0);
            if (eq < 0) continue;
            // Trimming removes the space left after each ';' separator.
            var k = StringHelpers.trim(part.substring(0, eq)).toString();
            if (all.contains(k)) {
                var v = StringHelpers.trim(part.substring(eq + 1)).toString();
                pairs.add(new ValuePair(k, v));
            }
        }
        return CommandArgs.toMap(pairs);
    }

    public final void finishWithResult(Map<String, String> cookies) {
        if (finished) return;
        finished = true;
        // Cancelling the pending timeout keeps it from firing after the activity is already done.
        handler.removeCallbacks(timeoutTask);
        ChannelBridge channel = WebAuth.channel;
        if (channel != null) channel.send("back", null, null);

        var slot = Session.pending;
        var pending = (ValuePair) slot.value;
        // The slot is emptied before the callback runs, so the result reaches the caller once even
        // if another completion path starts.
        slot.value = null;
        if (pending != null) {
            var result = (ResultCallback) pending.first;
            // A null map tells the caller the login did not finish.
            if (result != null) result.success(cookies);
        }
        finish();
    }

    public final void finishWithError(String error) {
        if (finished) return;
        finished = true;
        handler.removeCallbacks(timeoutTask);
        ChannelBridge channel = WebAuth.channel;
        if (channel != null) channel.send("back", null, null);

        var slot = Session.pending;
        var pending = (ValuePair) slot.value;
        slot.value = null;
        if (pending != null) {
            var result = (ResultCallback) pending.first;
            // Only the error code is passed; message and details stay null.
            if (result != null) result.error(error, null, null);
        }
        finish();
    }

    @Override public final void onDestroy() {
        // A no-op when a result or error was already sent; otherwise the caller learns the screen
        // closed without a login.
        finishWithResult(null);
        if (Session.activity == this) Session.activity = null;
        if (web != null) {
            web.stopLoading();
            // The WebView is stopped and emptied before destroy so no page work runs against a
            // dead view; cookies, their on-disk store and web storage are then wiped so the next
            // login starts fresh.
            web.clearCache(true);
            web.clearFormData();
            web.destroy();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            WebStorage.getInstance().deleteAllData();
        }
        super.onDestroy();
    }

    @Override public final void onBackPressed() {
        handleBackPress();
    }
}
