/*
 * Runs the app's entry points under Robolectric and prints the outcome. start reads the words from
 * weft.start. The first word picks either an intent for MainActivity from intentFor or a service
 * or receiver run by startComponent. Each later word goes through callAsDart, which encodes the
 * call, passes it to FlutterJNI.callFromDart, settles the loopers and reads the reply back with
 * answer. Replies accumulate in jni.replies and Java-to-Dart messages in jni.sent. traffic and
 * decode turn those messages into text, and screen describes the activity's window and content.
 */
package net.ralvelor.weft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

import unnamed.ArgumentBundle;
import unnamed.BaseActivity;
import unnamed.ChannelEngine;
import unnamed.EngineCache;
import unnamed.EngineRef;
import unnamed.EngineView;
import unnamed.StandardCallCodec;

/**
 * Starts Weft the way Android would, under Robolectric, with the engine's native side stood in
 * for: MainActivity goes through create, start and resume with the intent the first word names
 * (launch, share, link, room), then prints what the screen shows and what crossed the channels.
 * Each further word, channel/method, is a call made on that channel as Dart would make it. The
 * words "service Name" start the service net.ralvelor.weft.Name instead, and "broadcast Name
 * action" send the receiver net.ralvelor.weft.Name a broadcast with that action.
 *
 * <p>Run with {@code main(args)}, or as a test with the words in the system property weft.start.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * JUnit creates the test class itself and calls start with no arguments, so the words travel
     * through the system property. With no args, any weft.start already set, or else launch, is
     * used.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("weft.start", String.join(" ", args));
        }
        // Running through JUnitCore lets RobolectricTestRunner set up the simulated Android
        // environment before start runs.
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            // Each failure's stack trace is printed, since JUnitCore alone reports nothing here.
            System.out.println(failure.getTrace());
        }
        // Exits 0 only when every test passed and 1 otherwise, so a script can check the outcome;
        // System.exit also stops any threads still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Trimming keeps a leading space from producing an empty first word. An empty property
        // still yields one empty word, which intentFor rejects.
        List<String> words = Arrays.asList(System.getProperty("weft.start", "launch").trim().split("\\s+"));
        // Only the first word chooses the mode; for service and broadcast no activity is built.
        if (words.get(0).equals("service") || words.get(0).equals("broadcast")) {
            startComponent(words);
            return;
        }
        Intent intent = intentFor(words.get(0));
        // Drives the activity through create, start, resume and visible, in the order Android uses
        // when it opens an activity.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().visible();
        // Lets the startup work on background threads and on the main looper finish before the
        // engine is read.
        settle();
        MainActivity activity = controller.get();
        // The calls below go to this engine's FlutterJNI, whose replies and sent messages answer
        // and traffic read back.
        ChannelEngine engine = activity.engine;
        // Every word after the first is one call, and none carries arguments.
        for (String call : words.subList(1, words.size())) {
            // lastIndexOf keeps slashes inside the channel name, so weft/call/ringing gives
            // channel weft/call and method ringing. A word with no slash gives -1, and
            // substring(0, -1) throws.
            int slash = call.lastIndexOf('/');
            callAsDart(engine.jni, call.substring(0, slash), call.substring(slash + 1), null);
        }
        // callAsDart settles after each call; this covers work those calls left posted before the
        // output is printed.
        settle();
        System.out.println(screen(activity));
        System.out.println("Channel traffic:");
        // Lists every message the Java side sent to Dart, startup included, not only replies to
        // the calls above.
        for (String line : traffic(engine.jni)) {
            System.out.println("  " + line);
        }
    }

    /** Starts a service, or sends a receiver its broadcast, and prints what followed. */
    static void startComponent(List<String> words) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The second word is a simple class name in the app's package. With no second word, get(1)
        // throws IndexOutOfBoundsException, and an unknown name throws ClassNotFoundException.
        Class<?> type = Class.forName("net.ralvelor.weft." + words.get(1));
        if (words.get(0).equals("service")) {
            // asSubclass throws ClassCastException if the class is not a Service. create and then
            // startCommand(0, 1) act as a first start with start id 1.
            ServiceController<? extends Service> controller =
                    Robolectric.buildService(type.asSubclass(Service.class), new Intent(app, type)).create().startCommand(0, 1);
            settle();
            ShadowService shadow = shadowOf(controller.get());
            // The notification is null when the service never went into the foreground.
            Notification note = shadow.getLastForegroundNotification();
            System.out.println("Service " + words.get(1) + ": " + (shadow.isStoppedBySelf() ? "stopped itself" : "runs")
                    + (note == null ? ", not in the foreground" : ", in the foreground with \""
                    + note.extras.getCharSequence(Notification.EXTRA_TITLE) + "\""));
        } else {
            // The action is the third word, or null when there is none. setClass makes the intent
            // explicit, addressed to that receiver class.
            Intent intent = new Intent(words.size() > 2 ? words.get(2) : null).setClass(app, type);
            app.sendBroadcast(intent);
            settle();
            System.out.println("Receiver " + words.get(1) + " had its broadcast " + intent.getAction());
        }
        // A service or receiver may have started the engine. It is found in the shared cache under
        // audio_service_engine, and null means none was started.
        EngineRef engine = EngineCache.getInstance().get("audio_service_engine");
        System.out.println(engine == null ? "No engine started" : "Channel traffic:");
        if (engine != null) {
            for (String line : traffic(engine.engine.jni)) {
                System.out.println("  " + line);
            }
        }
    }

    /**
     * Maps the first word to the intent MainActivity starts with. Each intent names MainActivity
     * explicitly, and any other word throws.
     */
    static Intent intentFor(String what) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        switch (what) {
            case "launch":
                return intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            case "share":
                return intent.setAction(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "Shared from the launcher")
                        .putExtra(Intent.EXTRA_SUBJECT, "A share");
            case "link":
                // Uri.parse keeps #/room/lobby as the URL's fragment, after the host and an empty
                // path.
                return intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://weft.example/#/room/lobby"));
            case "room":
                // Uri.fromParts builds weft:lobby, with scheme weft and no fragment. The room name
                // is also given as an extra.
                return intent.setAction("net.ralvelor.weft.OPEN_ROOM").setData(Uri.fromParts("weft", "lobby", null))
                        .putExtra("net.ralvelor.weft.ROOM", "lobby");
            default:
                // Any other word, the empty word included, ends the run with this message.
                throw new IllegalArgumentException("Start with launch, share, link or room, not " + what);
        }
    }

    /** Lets background work finish and runs what it posted to the main thread. */
    static void settle() {
        // Twenty rounds, each idling the main looper and then sleeping 25 ms, give background
        // threads about half a second to post their results.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting early, leaving any later posted
                // work unrun.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One final idle runs whatever background work posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** Calls method on channel as Dart would; returns the Java side's answer, decoded. */
    static String callAsDart(FlutterJNI jni, String channel, String method, Object arguments) {
        // Encodes the method and arguments with the standard method codec, as Dart would, and
        // passes the bytes to callFromDart. The id it returns keys the reply in jni.replies.
        int id = jni.callFromDart(channel, StandardCallCodec.INSTANCE.encodeMethodCall(new ArgumentBundle(method, arguments)));
        // Handlers may answer later through the main looper, so without settling first answer
        // would often report no answer yet.
        settle();
        String answer = answer(jni, id);
        System.out.println("Dart calls " + channel + " " + method + ": " + answer);
        return answer;
    }

    /** The Java side's answer, decoded, to the call from Dart that got reply id. */
    static String answer(FlutterJNI jni, int id) {
        String answer;
        // Three outcomes. With no entry, the handler has not replied yet. A null entry is an empty
        // reply, which by the channel convention means not implemented. Anything else is a reply
        // envelope.
        if (!jni.replies.containsKey(id)) {
            answer = "no answer yet";
        } else if (jni.replies.get(id) == null) {
            answer = "not implemented";
        } else {
            try {
                // A success envelope decodes to its result; for example, a handler returning
                // nothing yields "success null".
                answer = "success " + show(StandardCallCodec.INSTANCE.decodeEnvelope(jni.replies.get(id)));
            } catch (StandardCallCodec.EnvelopeError error) {
                // An error envelope makes decodeEnvelope throw EnvelopeError, which carries the
                // error code and message.
                answer = "error " + error.code + ": " + error.getMessage();
            }
        }
        return answer;
    }

    /** What the Java side sent to Dart, one line a message: the channel, then the call. */
    static List<String> traffic(FlutterJNI jni) {
        ArrayList<String> lines = new ArrayList<>();
        // Holds the list's monitor while it is iterated, so writers that lock the same list wait
        // until the copy is done.
        synchronized (jni.sent) {
            for (FlutterJNI.Message message : jni.sent) {
                // Each line is the channel name followed by the decoded payload.
                lines.add(message.channel + " " + decode(message.data));
            }
        }
        return lines;
    }

    static String decode(ByteBuffer data) {
        // A message sent with no payload prints as (empty).
        if (data == null) {
            return "(empty)";
        }
        // Tries to read the payload as a method call first. If decoding throws, the payload is
        // shown as UTF-8 text instead.
        try {
            ArgumentBundle call = StandardCallCodec.INSTANCE.decodeMethodCall(data);
            return call.method + " " + show(call.arguments);
        } catch (RuntimeException notACall) {
            // duplicate shares the bytes but keeps its own position, so reading here leaves data's
            // position as it is.
            ByteBuffer copy = data.duplicate();
            byte[] bytes = new byte[copy.remaining()];
            copy.get(bytes);
            // Bytes that are not valid UTF-8 come out as replacement characters instead of
            // failing.
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    static String show(Object value) {
        // A byte array prints as its length, such as 3 bytes, and any other value through
        // String.valueOf, so null prints as null.
        return value instanceof byte[] ? ((byte[]) value).length + " bytes" : String.valueOf(value);
    }

    /**
     * Builds several lines: the activity's class and whether it is finishing, what its content
     * view is, whether the screen is secure, and the requested orientation.
     */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: ").append(activity.getClass().getSimpleName());
        out.append(activity.isFinishing() ? " (finishing)" : " (shown)").append('\n');
        // The content is looked up by BaseActivity.VIEW_ID; null means no view has that id.
        View view = activity.findViewById(BaseActivity.VIEW_ID);
        if (view instanceof EngineView) {
            EngineView engineView = (EngineView) view;
            // An engine view may have no engine attached, so both cases are reported.
            ChannelEngine engine = engineView.getAttachedFlutterEngine();
            out.append("  content: the engine's view, ").append(view.getWidth()).append('x').append(view.getHeight())
                    .append(engine != null ? ", showing the engine" : ", no engine attached").append('\n');
            if (engine != null) {
                // entrypoint and bundlePath say which Dart code runs; when isRunning is false only
                // "not running" is shown.
                out.append("  Dart: ").append(engine.jni.isRunning() ? "runs " + engine.jni.entrypoint + " of " + engine.jni.bundlePath : "not running")
                        .append(", ").append(engine.jni.framesScheduled).append(" frames asked for").append('\n');
            }
        } else {
            out.append("  content: ").append(view == null ? "nothing" : view.getClass().getSimpleName()).append('\n');
        }
        // FLAG_SECURE is read from the window flags; it keeps the window out of screenshots and
        // off non-secure displays.
        int flags = activity.getWindow().getAttributes().flags;
        out.append("  secure screen: ").append((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0 ? "on" : "off").append('\n');
        // getRequestedOrientation returns the raw ActivityInfo constant, such as -1 for
        // unspecified.
        out.append("  requested orientation: ").append(activity.getRequestedOrientation());
        return out.toString();
    }
}
