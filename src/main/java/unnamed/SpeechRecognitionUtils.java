/*
 * Runs Android SpeechRecognizer work on the main thread: checking recognition support entry by
 * entry, starting model downloads, finishing a recognition with its transcript or error, and
 * finding recognizer services and version keys. Most entry points return early when the session's
 * markDone or tryComplete returns false, and only after that cancel their timeout Runnable and
 * reply through the callback. A timeout Runnable is kept in a holder and posted on mainHandler.
 * checkLanguageSupport handles one list index per call, handing that entry's outcome to a
 * LanguageCheckStep built from the same arguments; at the end of the list it passes the collected
 * output to reportLanguages.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SpeechRecognitionUtils {
    /**
     * This single main-looper handler carries every timeout. removeCallbacks cancels only the
     * exact Runnable instance that was posted, which is why each timeout is kept in a holder.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ChannelBridge recognizerCallback;
    /**
     * Replaced by reportLanguages with its decimalSeparator argument paired with the reported
     * list.
     */
    public static ValuePair languageResults;

    /** Reports a language check's outcome once, cancelling its timeout -- no-ops if
     *  something already reported it. */
    public static final void finishWithResult(
            RecognizerSession need,
            ValueHolder deadline,
            LanguageCheckStep reply,
            Map result,
            boolean success,
            String why) {
        // A false from markDone ends the call at once, so a second outcome for the same session
        // neither cancels the timeout nor replies.
        if (!need.markDone(why))
            return;

        // deadline.value is the timeout Runnable that checkLanguageSupport stores before posting
        // it; an empty holder is reported through Checks.throwUninitialized.
        Runnable it = (Runnable) deadline.value;
        if (it == null) {
            Checks.throwUninitialized("timeout");
            throw null;
        }
        // Removing the Runnable before replying keeps the 5000 ms timeout from running after an
        // outcome has been accepted.
        mainHandler.removeCallbacks(it);

        // Both failure paths in checkLanguageSupport pass a null result with success true.
        reply.invoke(result, success);
    }

    /** Appends the engine's top recognition alternative to [into], if it has
     *  one. */
    public static final void appendFirstResult(StringBuilder into, Bundle bundle) {
        String first = null;
        if (bundle != null) {
            // "results_recognition" is the value of SpeechRecognizer.RESULTS_RECOGNITION, and only
            // the list's first alternative is taken.
            ArrayList<String> list = bundle.getStringArrayList("results_recognition");
            if (list != null) {
                String s =
                        list != null
                                ? (String) ListExtensions.firstOrNull((List) list)
                                : null;
                // The alternative is trimmed, so " world " contributes "world".
                first = s == null ? null : StringHelpers.trim(s).toString();
            }
        }
        if (first != null && first.length() != 0) {
            // A space is added only when the builder already holds text: "hello" plus "world"
            // gives "hello world", while an empty builder just gets "world".
            if (into.length() > 0) into.append(' ');
            into.append(first);
        }
    }

    /** Asks the recogniser to download the model for [language]; a failure is reported once. */
    public static final void startModelDownload(
            ValueHolder quiet, RecognizerSession session, String language, ChannelResult callback) {
        // quiet must already hold a Runnable. It is removed from mainHandler first so it cannot
        // run while the download request is being made.
        Runnable it = (Runnable) quiet.value;
        if (it == null) {
            Checks.throwUninitialized("quiet");
            throw null;
        }
        mainHandler.removeCallbacks(it);
        try {
            ((SpeechRecognizer) session.recognizer).triggerModelDownload(createRecognizeIntent(language));
        } catch (Exception e) {
            AppLog.log(5, "Speech", "triggerModelDownload threw", e);
            // Only the call that wins markDone cancels quiet again and reports error code 5 under
            // "download". The return runs either way, so no success follows a failure.
            if (session.markDone("threw")) {
                Runnable again = (Runnable) quiet.value;
                if (again == null) {
                    Checks.throwUninitialized("quiet");
                    throw null;
                }
                mainHandler.removeCallbacks(again);
                callback.error("download", "triggerModelDownload threw", 5);
            }
            return;
        }
        // Success here means the request was accepted, not that the model has arrived.
        callback.success("started");
        // One second later, an IndexedRunnable holding this session and quiet runs on the main
        // thread.
        mainHandler.postDelayed(new IndexedRunnable(3, session, quiet), 1000L);
    }

    /** The engine cannot report download events: the download goes on untracked, reported as started. */
    public static void handleUntrackedDownload(RunnableHolder quiet, DownloadGuard state, String tag, ResultCallback callback) {
        // The reason passed to tryComplete is the tag prefixed with "untracked ". On a false
        // return, nothing is cancelled or reported.
        if (!state.tryComplete("untracked " + tag)) return;
        // Unlike the ValueHolder callers, an unset runnable is simply skipped.
        if (quiet.runnable != null) mainHandler.removeCallbacks((Runnable) quiet.runnable);
        callback.success("started");
    }

    /**
     * A recognition intent for free-form speech, in the language [language] if one is given.
     */
    public static Intent createRecognizeIntent(String language) {
        // These strings are the values of RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
        // EXTRA_LANGUAGE_MODEL and LANGUAGE_MODEL_FREE_FORM.
        Intent intent =
                new Intent("android.speech.action.RECOGNIZE_SPEECH")
                        .putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        // With a null language no EXTRA_LANGUAGE is set, so the engine uses its own default;
        // checkLanguageSupport asks this way.
        if (language != null) intent.putExtra("android.speech.extra.LANGUAGE", language);
        return intent;
    }

    /**
     * Processes entry i of locales and hands its outcome to a LanguageCheckStep k. Once i reaches
     * the end of the list, it reports output instead.
     */
    public static final void checkLanguageSupport(
            int i,
            ChannelResult callback,
            LanguageFormatter formatter,
            BoolHolder checkCallbackTimeoutMs,
            Context context,
            String decimalSeparator,
            ArrayList locales,
            ArrayList output) {
        // For three entries, i = 0, 1 and 2 each check one entry, and i = 3 reports.
        if (i == locales.size()) {
            reportLanguages(decimalSeparator, checkCallbackTimeoutMs, context, callback, formatter, output);
            return;
        }

        // The entry is used as a recognizer id: a flattened ComponentName string, or null for the
        // on-device recognizer, as createRecognizer reads it.
        String itName = (String) locales.get(i);
        LanguageCheckStep k =
                new LanguageCheckStep(
                        i,
                        callback,
                        formatter,
                        checkCallbackTimeoutMs,
                        context,
                        decimalSeparator,
                        locales,
                        output);

        RecognizerSession need =
                createRecognizer(
                        context,
                        itName,
                        "languages");
        // Without a recognizer, the step gets a null result with TRUE at once, and no timeout is
        // posted.
        if (need == null) {
            k.invoke(null, Boolean.TRUE);
            return;
        }
        // The holder is filled before postDelayed so that finishWithResult can find and cancel the
        // Runnable.
        ValueHolder deadline = new ValueHolder();
        LanguageCheckTimeout timeout = new LanguageCheckTimeout(need, deadline, k);
        deadline.value = timeout;
        mainHandler.postDelayed(timeout, 5000L);

        // The support callback gets the same need, deadline and k as the timeout, plus the entry
        // name and context.
        LanguageSupportCallback it =
                new LanguageSupportCallback(
                        itName, context, need, deadline, k);

        // The intent carries no language, and the main executor makes the callback run on the same
        // thread as mainHandler's timeout.
        try {
            ((SpeechRecognizer) need.recognizer).checkRecognitionSupport(
                    createRecognizeIntent(null),
                    context.getMainExecutor(),
                    it);
        } catch (Exception e) {
            AppLog.log(5, "Speech", "checkRecognitionSupport threw", e);
            // A throwing check is treated like a missing recognizer: a null result with success
            // true, passed through the markDone gate with reason "threw".
            finishWithResult(need, deadline, k, null, true, "threw");
        }
    }

    public static final void reportLanguages(
            String decimalSeparator, BoolHolder checkCallbackTimeoutMs, Context context, ChannelResult callback, LanguageFormatter formatter, List list) {
        // languageResults is replaced on every report, whether or not anything is persisted.
        languageResults = new ValuePair(decimalSeparator, list);

        // checkCallbackTimeoutMs.value only decides whether the list is also written to the
        // "weft_speech" preferences.
        if (checkCallbackTimeoutMs.value) {
            SharedPreferences.Editor settings =
                    context.getSharedPreferences("weft_speech", 0)
                            .edit()
                            .putString("languages asked of", decimalSeparator);

            Iterable<Map> languages = list;
            ArrayList languagesList = new ArrayList(CollectionSizes.sizeOrDefault(languages, 10));
            // Each entry is a Map turned into a JSONObject, and the array's string form is stored
            // under "languages". apply() writes asynchronously, so the reply below does not wait
            // for the write.
            for (Map entry : languages) languagesList.add(new JSONObject((Map<?, ?>) entry));
            settings.putString("languages", new JSONArray(languagesList).toString())
                    .apply();
        }

        // The reply is always the list as encoded by LanguageListEncoder with the given formatter.
        callback.success(LanguageListEncoder.encode(list, formatter));
    }

    /**
     * Handles the end of a recognition: replies with the transcript, or with the error, and
     * remembers a language the engine said it does not support.
     */
    public static final void handleRecognitionResult(
            RecognizerSession rec,
            ValueHolder heard,
            ParcelFileDescriptor transcriptFilePfd,
            ChannelResult callback,
            StringBuilder transcript,
            Context context,
            String intentString,
            String device,
            Integer error) {
        try {
            // The reason is "heard" on success or "error " plus the code, e.g. "error 3". A false
            // from markDone drops this result entirely.
            if (!rec.markDone(error == null ? "heard" : "error " + error))
                return;
            Runnable it = (Runnable) heard.value;
            if (it == null) {
                Checks.throwUninitialized("timeout");
                throw null;
            }
            // The timeout is cancelled and the transcript descriptor is closed before any reply.
            // If close fails, the failure reaches the catch below and no reply is sent.
            mainHandler.removeCallbacks(it);
            transcriptFilePfd.close();
            if (error == null) {
                callback.success(transcript.toString());
            } else if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                // "No signal" is an answer you got: reply with whatever partial speech we
                // have, not an error sound.
                callback.success(transcript.toString());
            } else if (error == SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED) {

                // A language refusal is recorded per engine and version: the device value is added
                // to the string set stored under the key from getRecognizerKey.
                String key = getRecognizerKey(context, intentString);
                SharedPreferences prefs = context.getSharedPreferences("weft_speech", 0);
                SharedPreferences.Editor p = prefs.edit();

                // The set returned by getStringSet must not be modified, so a copy is built with
                // room for one more entry. Adding a device that is already present leaves the set
                // unchanged.
                Set<String> x = prefs.getStringSet(key, EmptySetValue.INSTANCE);
                Set<String> collection = new LinkedHashSet<>(MapUtils.capacityFor(x.size() + 1));
                collection.addAll(x);
                collection.add(device);
                p.putStringSet(key, collection).apply();

                // The error carrying the code is sent only after the refusal has been recorded.
                callback.error(
                        "recognize",
                        "SpeechRecognizer error " + error,
                        error);
            } else {
                callback.error(
                        "recognize",
                        "SpeechRecognizer error " + error,
                        error);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as one from close(), leave undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /** A key for the engine behind [id] (or the system default), with its package version. */
    public static String getRecognizerKey(Context context, String id) {
        ComponentName component = null;
        // An id that does not parse as a flattened ComponentName yields null and falls back to the
        // system default.
        if (id != null) component = ComponentName.unflattenFromString(id);
        if (component == null) component = getDefaultRecognitionService();
        Long version = null;
        if (component != null)
            try {
                PackageInfo info =
                        context.getPackageManager().getPackageInfo(component.getPackageName(), 0);
                // From Android P onward the long version code is read; earlier releases use the
                // int versionCode field.
                version = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? VersionCodes.longVersionCode(info) : Long.valueOf(info.versionCode);
            } catch (Exception ignored) {}
        String shortName;
        if (component != null) {
            String str = component.flattenToShortString();
            shortName = str;
        } else {
            shortName = "system";
        }
        // For example, short name "pkg/.Svc" at version 42 gives "pkg/.Svc@42". With no component
        // at all, the key is "system@".
        return shortName + "@" + (version != null ? version : "");
    }

    /** Connects to a speech recognition engine, returning a null if it can't. */
    public static RecognizerSession createRecognizer(
            Context ctx, String id /* ComponentName as a string, or null for the system recogniser */, String when) {
        // The label names the recognizer and the purpose, e.g. "the system's recogniser,
        // languages", and is used both in the log lines and in the session.
        final String label = Texts.concat((id != null) ? id : "the system's recogniser", ", ", when);
        try {
            SpeechRecognizer X;
            if (id == null) {
                // createOnDeviceSpeechRecognizer needs Android 12 (API 31) or later. Any failure
                // to create a recognizer lands in the catch below.
                X = SpeechRecognizer.createOnDeviceSpeechRecognizer(ctx);
            } else {
                X = SpeechRecognizer.createSpeechRecognizer(ctx, ComponentName.unflattenFromString(id));
            }
            AppLog.log(4, "Speech", label + ": recogniser made", null);
            // requireNonNull turns a null recognizer into an exception, which the catch converts
            // into a null return.
            return new RecognizerSession(Objects.requireNonNull(X), label);
        } catch (Exception exception) {
            AppLog.log(5, "Speech", label + ": no recogniser", exception);
            // Callers must handle null; checkLanguageSupport passes its step a null result with
            // TRUE.
            return null;
        }
    }

    /** The handset's default speech recogniser, or null if it has none. */
    public static ComponentName getDefaultRecognitionService() {
        Resources sys = Resources.getSystem();
        // The service is read from a framework string resource, looked up by name in the "android"
        // package.
        int id =
                sys.getIdentifier(
                        "config_defaultOnDeviceSpeechRecognitionService", "string", "android");
        // getIdentifier returns 0 when no such resource exists on this build.
        if (id == 0) return null;
        // A value without a "/" gives null from unflattenFromString.
        return ComponentName.unflattenFromString(Resources.getSystem().getString(id));
    }

    /** Every speech recogniser service of a system app, excluding the on-device
     *  default. */
    public static ArrayList getThirdPartyServices(Context context) {
        ComponentName defaultService = getDefaultRecognitionService();
        ArrayList<ServiceInfo> recognizers;
        {
            // Every service that answers the RecognitionService action is listed, and each is
            // reduced to its ServiceInfo.
            List<ResolveInfo> result = context.getPackageManager().queryIntentServices(
                new Intent("android.speech.RecognitionService"), 0);
            ArrayList<ServiceInfo> services = new ArrayList<>(
                    CollectionSizes.sizeOrDefault(result, 10));
            for (Iterator it = result.iterator(); it.hasNext();)
                services.add(((ResolveInfo) it.next()).serviceInfo);
            recognizers = services;
        }
        ArrayList<ServiceInfo> systemRecognizers = new ArrayList<>();
        Iterator it = recognizers.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only services whose application carries FLAG_SYSTEM are kept.
            if ((((ServiceInfo) next).applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemRecognizers.add((ServiceInfo) next);
            }
        }

        ArrayList<ComponentName> systemComponents =
                new ArrayList<ComponentName>(CollectionSizes.sizeOrDefault(systemRecognizers, 10));
        
        Iterator recognizerIterator = systemRecognizers.iterator();
        while  (recognizerIterator.hasNext()) {
            Object recognizer = recognizerIterator.next();
            // Each kept service becomes a ComponentName built from its package and class name, the
            // same form in which the default is compared.
            systemComponents.add(new ComponentName(
                    ((ServiceInfo) recognizer).packageName, ((ServiceInfo) recognizer).name));
        }

        ArrayList<ComponentName> thirdPartyRecognizers = new ArrayList<ComponentName>();

        Iterator componentIterator = systemComponents.iterator();
        while (componentIterator.hasNext()) {
            Object next = componentIterator.next();
            ComponentName component = (ComponentName) next;
            // Components equal to the on-device default are dropped.
            if (!Equality.areEqual(component,
                    defaultService)) {
                thirdPartyRecognizers.add(component);
            }
        }
        
        return thirdPartyRecognizers;
    }


    /*
     * Converts a JSON value to plain Java values: null for JSONObject.NULL, Maps for
     * objects, Lists for arrays, anything else as it is.
     */
    public static Object jsonToJava(Object o) throws JSONException {
        // JSON null markers become a Java null.
        if (Equality.areEqual(o, JSONObject.NULL)) {
            return null;
        }
        if (o instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) o;
            Iterator<String> it = jsonObject.keys();
            IndexedLambda keySource = new IndexedLambda(2, it);
            LambdaSequence keys = new LambdaSequence(keySource);
            Iterator keyIterator = keys.iterator();
            // A LinkedHashMap keeps keys in the order keys() yielded them. Each value is converted
            // recursively, so nested objects and arrays become nested Maps and Lists.
            LinkedHashMap map = new LinkedHashMap();
            
            while  (keyIterator.hasNext()) {
                Object next = keyIterator.next();
                map.put(next,
                        jsonToJava(jsonObject.get((String) next)));
            }
            return map;
        }
        if (o instanceof JSONArray) {
            JSONArray array = (JSONArray) o;
            IntSpan indices = RangeHelpers.until(0, array.length());
            ArrayList list = new ArrayList(
                    CollectionSizes.sizeOrDefault(indices, 10));
            Iterator iterator = indices.iterator();
            while (true) {
                IntSpanIterator span = (IntSpanIterator) iterator;
                // The loop reads the IntSpanIterator's hasMore field and calls nextInt() directly,
                // and returns the list once no index is left.
                if (!span.hasMore) {
                    return list;
                }
                list.add(jsonToJava(array.get(span.nextInt())));
            }
        }
        // Strings, numbers and booleans pass through unchanged.
        return o;
    }

    /** Rethrows [thrown] without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast lets checked exceptions
        // through without a throws clause.
        throw (T) thrown;
    }
}
