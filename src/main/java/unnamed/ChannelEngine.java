package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.systemchannels.ScribeChannel;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One engine: the Dart code running in it, its channels, the plugins added to it and the activities
 * it shows in. Of the activities attached, the last is the one plugins and Dart's system requests
 * act on; when it detaches, the one before it takes its place.
 */
public class ChannelEngine {
    public final Context context;
    public final FlutterJNI jni;
    public final EngineHost host;
    public final List<EnginePlugin> plugins = new PluginList();
    public final ChannelBridge navigation;
    public final ChannelBridge platform;
    public final ChannelBridge restoration;
    public final ChannelBridge keyEvents;
    /** What a view's text input works with: the text and stylus channels and the native views' hosts. */
    public final TextInputChannel inputChannel = new TextInputChannel();
    public final ScribeChannel auxChannel = new ScribeChannel();
    public final PlatformViewsController viewsController = new PlatformViewsController();
    public final PlatformViewsController2 auxController = new PlatformViewsController2();
    /** The state Dart last gave to be kept across the activity's recreation. */
    public byte[] restorationData;
    public boolean restorationEnabled;
    public boolean destroyed;

    private final ArrayList<Activity> activities = new ArrayList<>();

    public ChannelEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.jni = new FlutterJNI();
        jni.attachToNative();
        this.host = new EngineHost(jni);
        this.navigation = new ChannelBridge(host, "flutter/navigation");
        this.platform = new ChannelBridge(host, "flutter/platform");
        this.restoration = new ChannelBridge(host, "flutter/restoration");
        this.keyEvents = new ChannelBridge(host, "flutter/keyevent");
        platform.setHandler(new SystemRequests(this));
        restoration.setHandler(new SystemRequests(this));
    }

    /** The activity the engine shows in now, or null. */
    public Activity getActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Makes activity the one the engine shows in, telling the plugins. */
    public void attachToActivity(Activity activity) {
        Activity previous = getActivity();
        activities.remove(activity);
        activities.add(activity);
        if (previous == activity) {
            return;
        }
        for (EnginePlugin plugin : new ArrayList<>(plugins)) {
            if (previous != null) {
                plugin.onDetachedFromActivity();
            }
            plugin.onAttachedToActivity(activity);
        }
    }

    /** The engine no longer shows in activity; the one attached before it, if any, takes over. */
    public void detachFromActivity(Activity activity) {
        boolean current = getActivity() == activity;
        activities.remove(activity);
        if (!current) {
            return;
        }
        Activity next = getActivity();
        for (EnginePlugin plugin : new ArrayList<>(plugins)) {
            plugin.onDetachedFromActivity();
            if (next != null) {
                plugin.onAttachedToActivity(next);
            }
        }
    }

    /** @return true when a plugin took the result as its own */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (EnginePlugin plugin : new ArrayList<>(plugins)) {
            handled |= plugin.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }

    /** @return true when a plugin took the answer as its own */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (EnginePlugin plugin : new ArrayList<>(plugins)) {
            handled |= plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }

    /** Hands intent to the plugins; when none takes it as its own, its link goes to Dart's navigator. */
    public void onNewIntent(Intent intent) {
        for (EnginePlugin plugin : new ArrayList<>(plugins)) {
            if (plugin.onNewIntent(intent)) {
                return;
            }
        }
        pushRouteOf(intent);
    }

    /** Opens the link an intent carries as its data (a room, a web link) in Dart's navigator. */
    public void pushRouteOf(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null && !destroyed) {
            navigation.send("pushRouteInformation", Collections.singletonMap("location", data.toString()), null);
        }
    }

    /** Tells Dart the app's lifecycle state: resumed, inactive, paused or detached. */
    public void sendLifecycleState(String state) {
        if (destroyed) {
            return;
        }
        byte[] bytes = ("AppLifecycleState." + state).getBytes(StandardCharsets.UTF_8);
        host.send("flutter/lifecycle", ByteBuffer.wrap(bytes), null);
    }

    /** Asks Dart to go back one screen; when Dart has none left, it asks the activity to go. */
    public void popRoute() {
        if (!destroyed) {
            navigation.send("popRoute", null, null);
        }
    }

    /** Keeps data for Dart to read back when it asks for its restored state. */
    public void restoreState(byte[] data) {
        restorationEnabled = true;
        restorationData = data;
    }

    /** Stops Dart, lets every activity and plugin go and releases the native side. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        sendLifecycleState("detached");
        destroyed = true;
        if (!activities.isEmpty()) {
            activities.clear();
            for (EnginePlugin plugin : new ArrayList<>(plugins)) {
                plugin.onDetachedFromActivity();
            }
        }
        host.running = false;
        jni.detachFromNativeAndReleaseResources();
    }

    /** Tells each plugin added while an activity is attached about that activity at once. */
    private final class PluginList extends ArrayList<EnginePlugin> {
        @Override
        public boolean add(EnginePlugin plugin) {
            super.add(plugin);
            Activity activity = getActivity();
            if (activity != null) {
                plugin.onAttachedToActivity(activity);
            }
            return true;
        }
    }

    /** Dart's requests of the system (flutter/platform) and for its saved state (flutter/restoration). */
    private static final class SystemRequests implements MethodCallHandler {
        private final ChannelEngine engine;

        SystemRequests(ChannelEngine engine) {
            this.engine = engine;
        }

        @Override
        public void onMethodCall(ArgumentBundle call, MethodResult result) {
            Activity activity = engine.getActivity();
            switch (call.method) {
                case "SystemNavigator.pop":
                    if (activity instanceof EngineActivity) {
                        ((EngineActivity) activity).moveToBackground();
                    } else if (activity != null) {
                        activity.finish();
                    }
                    result.success(null);
                    return;
                case "SystemChrome.setPreferredOrientations":
                    if (activity != null) {
                        activity.setRequestedOrientation(orientationOf((List) call.arguments));
                    }
                    result.success(null);
                    return;
                case "get": {
                    Map<String, Object> state = new HashMap<>();
                    state.put("enabled", engine.restorationEnabled);
                    state.put("data", engine.restorationData);
                    result.success(state);
                    return;
                }
                case "put":
                    engine.restorationData = (byte[]) call.arguments;
                    result.success(null);
                    return;
                default:
                    result.notImplemented();
            }
        }

        /**
         * The activity orientation for the device orientations Dart allows: none means any; a
         * set the system has no single value for takes the first allowed one.
         */
        static int orientationOf(List orientations) {
            int mask = 0;
            int first = 0;
            for (Object item : orientations) {
                int bit;
                switch (String.valueOf(item)) {
                    case "DeviceOrientation.portraitUp":
                        bit = 1;
                        break;
                    case "DeviceOrientation.landscapeLeft":
                        bit = 2;
                        break;
                    case "DeviceOrientation.portraitDown":
                        bit = 4;
                        break;
                    case "DeviceOrientation.landscapeRight":
                        bit = 8;
                        break;
                    default:
                        continue;
                }
                if (first == 0) {
                    first = bit;
                }
                mask |= bit;
            }
            switch (mask) {
                case 0:
                    return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                case 5:
                    return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
                case 10:
                    return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                case 11:
                    return ActivityInfo.SCREEN_ORIENTATION_USER;
                case 15:
                    return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
                default:
                    switch (first) {
                        case 1:
                            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        case 2:
                            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        case 4:
                            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        default:
                            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    }
            }
        }
    }
}
