/*
 * Answers plugin calls for three owners that share one Context. The car branch checks or requests
 * permissions, speaks text through a shared TextToSpeech engine, and turns car watching on or off.
 * Watching uses a broadcast receiver, the CarBluetooth component, Bluetooth profile queries and
 * activity-transition calls. The contacts branch reports country and permission, starts a phone
 * pick or reads contacts, and the frame branch loads, attaches video sinks to WebRTC tracks, or
 * checks for a bundled resource or asset. Requests that wait on the activity park the result in a
 * single slot on the owner, cancelling any earlier one first.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import com.valsaza.webrtc.FlutterWebRTCPlugin;
import com.valsaza.webrtc.LocalTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import kotlin.Unit;

import net.ralvelor.weft.CarBluetooth;

import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * Dispatches plugin method calls. type picks the handler: 0 is car, 1 is contacts, and any other
 * value is frame. methodCall must be an ArgumentBundle and reply a CallResult.
 */
public final class PluginCallHandler implements BiCallback {
    /**
     * Fixed at construction; selects which branch of invoke handles every call.
     */
    public final int type;
    /**
     * Used by all branches for permission checks, system services, preferences, receivers and
     * assets.
     */
    public final Context context;
    /**
     * Cast in invoke to CarPlugin, ContactsPlugin or FramePlugin to match type, so a mismatched
     * owner fails with ClassCastException on the first call.
     */
    public final Object owner;

    public PluginCallHandler(FramePlugin owner, Context context) {
        // 2 falls to the default case, so this constructor always builds a frame handler.
        this.type = 2;
        this.owner = owner;
        this.context = context;
    }

    public PluginCallHandler(int type, Context context, Object owner) {
        this.type = type;
        this.context = context;
        this.owner = owner;
    }

    /**
     * Casts both arguments, requires them non-null, routes on the method name and answers through
     * result, either directly or later. It returns Unit.INSTANCE unless something throws.
     */
    @Override
    public final Object invoke(Object methodCall, Object reply) {
        // The catch lets checked exceptions, such as the IOException from AssetManager.list, leave
        // invoke without being declared.
        try {
            switch (this.type) {
                case 0: {
                    CarPlugin carPlugin = (CarPlugin) this.owner;
                    Context context = this.context;
                    ArgumentBundle argumentBundle = (ArgumentBundle) methodCall;
                    CallResult result = (CallResult) reply;
                    // Read once from the static field, so "paired" and "watch" use the executor
                    // current at call time.
                    CarExecutor executor = CarBridge.executor;
                    argumentBundle.getClass();
                    // Read before method is checked and may be null; only the branches that use it
                    // dereference it.
                    Object arguments = argumentBundle.arguments;
                    result.getClass();
                    String method = argumentBundle.method;
                    if (method != null) {
                        // Default permission for "ask". Example: kind "bluetooth" on API 30 clears
                        // it to null and answers true at once, while on API 31 BLUETOOTH_CONNECT
                        // is checked.
                        String permission = "android.permission.BLUETOOTH_CONNECT";
                        switch (method) {
                            case "paired":
                                // Work is handed to the car executor, with "failed" as the error
                                // code given to runOn.
                                result.runOn(executor, "failed", new ContextRunnable(context, 2));
                                break;
                            case "ask": {
                                // "ask" needs a non-null String argument; null fails with
                                // NullPointerException, which is rethrown.
                                arguments.getClass();
                                String kind = (String) arguments;
                                // Pick the runtime permission needed on this SDK level; null means none is needed.
                                if (kind.equals("bluetooth")) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                        permission = null;
                                    }
                                } else {
                                    if (!kind.equals("motion")) {
                                        // An unknown kind answers an error carrying the kind as
                                        // message, and break skips the success below.
                                        result.error("unknown", kind, null);
                                        break;
                                    }
                                    // ACTIVITY_RECOGNITION is requested only on API 29 and later;
                                    // earlier levels need nothing and answer true.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        permission = "android.permission.ACTIVITY_RECOGNITION";
                                    } else {
                                        permission = null;
                                    }
                                }
                                // A permission that is already granted or not needed answers true
                                // at once.
                                if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                                    // Without an attached activity no dialog can be shown, so the
                                    // answer is false rather than a pending request.
                                    Activity activity = carPlugin.activity;
                                    if (activity == null) {
                                        result.success(Boolean.FALSE);
                                        break;
                                    }
                                    // Only one permission request is held: an earlier pair is
                                    // taken out and passed to onCancel before the new pair of
                                    // result and permission is stored.
                                    PendingCall permissionRequest = carPlugin.permissionRequest;
                                    permissionRequest.getClass();
                                    ValuePair previous = (ValuePair) permissionRequest.pending;
                                    permissionRequest.pending = null;
                                    if (previous != null) {
                                        ((BiCallback) permissionRequest.onCancel).invoke(previous.first, previous.second);
                                    }
                                    permissionRequest.pending = new ValuePair(result, permission);
                                    try {
                                        // On success break leaves result unanswered here; it stays
                                        // stored in permissionRequest.pending.
                                        activity.requestPermissions(new String[]{permission}, 4240);
                                        break;
                                    } catch (Throwable failure) {
                                        // The slot is cleared before failing, so no pending entry
                                        // points at a result that has already been answered.
                                        permissionRequest.pending = null;
                                        result.fail("failed", failure);
                                        break;
                                    }
                                }
                                // Reached only when no permission is needed or it is already
                                // granted.
                                result.success(Boolean.TRUE);
                                break;
                            }
                            case "speak": {
                                arguments.getClass();
                                Map map = (Map) arguments;
                                TextToSpeech current = CarTtsHelper.tts;
                                Object textValue = map.get("text");
                                // Both text and language are required; a missing key throws
                                // NullPointerException, which is rethrown.
                                textValue.getClass();
                                String text = (String) textValue;
                                Object languageValue = map.get("language");
                                languageValue.getClass();
                                String language = (String) languageValue;
                                ArrayList queue = CarTtsHelper.queue;
                                TextToSpeech tts = CarTtsHelper.tts;
                                // Queue the utterance until the engine has finished initialising.
                                if (tts == null) {
                                    queue.add(new ValuePair(text, language));
                                    CarTtsHelper.tts = new TextToSpeech(context, new SpeechInitListener(context));
                                } else if (!CarTtsHelper.ready) {
                                    queue.add(new ValuePair(text, language));
                                } else {
                                    CarTtsHelper.speak(context, tts, text, language);
                                }
                                // Answered at once in every state, before any speech has played.
                                result.success(null);
                                break;
                            }
                            case "watch": {
                                arguments.getClass();
                                Map map = (Map) arguments;
                                // Only Boolean.TRUE turns watching on; a missing or other value
                                // means off.
                                boolean watching = Equality.areEqual(map.get("on"), Boolean.TRUE);
                                Object carsValue = map.get("cars");
                                carsValue.getClass();
                                Iterable iterable = (Iterable) (List) carsValue;
                                ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                                for (Object item : iterable) {
                                    // A null car name throws NullPointerException, which is
                                    // rethrown.
                                    item.getClass();
                                    names.add((String) item);
                                }
                                // Repeated names collapse, so a list of a, a, b stores two cars.
                                Set cars = CollectionUtils.toSet(names);
                                MediaHelper mediaHelper = CarBridge.mediaHelper;
                                boolean motion = Equality.areEqual(map.get("motion"), Boolean.TRUE);
                                // The car set is saved on every watch call, on or off;
                                // SharedPreferences.apply writes it asynchronously.
                                CarBridge.preferences(context).edit().putStringSet("cars", cars).apply();
                                RingerReceiver receiver = CarBridge.receiver;
                                // Registers or unregisters only when the wish differs from the
                                // current state. A second "on" with a receiver already present
                                // changes nothing, so registrations never stack.
                                if (watching != (receiver != null)) {
                                    if (!watching) {
                                        context.unregisterReceiver(receiver);
                                        CarBridge.receiver = null;
                                    } else {
                                        RingerReceiver newReceiver = new RingerReceiver(context, 0);
                                        IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                                        // On API 33 and later registration goes through
                                        // NotificationHelper.registerExportedReceiver; earlier
                                        // levels use the two-argument registerReceiver.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            NotificationHelper.registerExportedReceiver(context, newReceiver, intentFilter);
                                        } else {
                                            context.registerReceiver(newReceiver, intentFilter);
                                        }
                                        CarBridge.receiver = newReceiver;
                                    }
                                }
                                // Needs both watching and at least one saved car. Example: "on"
                                // with an empty list disables the component and sets car to false.
                                boolean enabled = watching && !cars.isEmpty();
                                // Enables or disables the CarBluetooth component without killing
                                // the app process.
                                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, CarBluetooth.class),
                                        enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                        PackageManager.DONT_KILL_APP);
                                if (enabled) {
                                    BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
                                    BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                                    // Profile queries run only with an adapter and, on API 31 and
                                    // later, a granted BLUETOOTH_CONNECT permission; otherwise car
                                    // is set false.
                                    if (adapter != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED)) {
                                        List profiles = ListFactory.of(new Integer[]{BluetoothProfile.HEADSET, BluetoothProfile.A2DP});
                                        // remaining starts at 2, one per profile, and is shared
                                        // with each ProfileListener.
                                        IntHolder remaining = new IntHolder();
                                        remaining.value = profiles.size();
                                        BoolHolder connected = new BoolHolder();
                                        for (Number number : (List<Number>) profiles) {
                                            int profile = number.intValue();
                                            // The && decrements only when getProfileProxy returns
                                            // false. Example: if both calls return false,
                                            // remaining goes 2, 1, 0 and car is set from
                                            // connected.value at once.
                                            if (!adapter.getProfileProxy(context, new ProfileListener(connected, adapter, remaining, context, cars), profile)
                                                    && --remaining.value == 0) {
                                                CarBridge.setState(context, "car", connected.value, true);
                                            }
                                        }
                                    } else {
                                        CarBridge.setState(context, "car", false, true);
                                    }
                                } else {
                                    CarBridge.setState(context, "car", false, true);
                                }
                                // Reads the static field directly, so motion calls are skipped
                                // whenever CarBridge.mediaHelper is null.
                                if (CarBridge.mediaHelper != null) {
                                    boolean trackMotion = watching && motion;
                                    int version = ActivityRecognitionApi.version;
                                    RecognitionClient client = new RecognitionClient(context, RecognitionClient.API, ApiOptions.NONE, ApiSettings.DEFAULT);
                                    try {
                                        // When motion is not tracked, a call built on the
                                        // car-motion PendingIntent is sent with key 2406; when
                                        // tracked, a TransitionRequest for types 0 and 1 is sent
                                        // with key 2405.
                                        if (!trackMotion) {
                                            PendingIntent intent = MediaHelper.createCarMotionIntent(context);
                                            TaskCall call = TaskCall.builder();
                                            call.runner = new IntentCall(10, intent);
                                            call.methodKey = 2406;
                                            client.doCall(1, call.build());
                                        } else {
                                            Iterable transitionTypes = (Iterable) ListFactory.of(new Integer[]{0, 1});
                                            ArrayList transitions = new ArrayList<>(CollectionSizes.sizeOrDefault(transitionTypes, 10));
                                            for (Number number : (Iterable<Number>) transitionTypes) {
                                                int transitionType = number.intValue();
                                                // Each type is validated; -1 is rejected by
                                                // checkArgument with the shown message.
                                                TransitionSpec.checkType(transitionType);
                                                Checks.checkArgument("Activity transition type not set.", transitionType != -1);
                                                transitions.add(new TransitionSpec(0, transitionType));
                                            }
                                            TransitionRequest request = new TransitionRequest(transitions, null, null, null);
                                            PendingIntent intent = MediaHelper.createCarMotionIntent(context);
                                            // The request carries the client's attribution tag.
                                            request.attributionTag = client.attributionTag;
                                            TaskCall call = TaskCall.builder();
                                            call.runner = new RequestCall(17, request, intent);
                                            call.methodKey = 2405;
                                            PendingTask task = client.doCall(1, call.build());
                                            TaskListener listener = new TaskListener(20);
                                            task.getClass();
                                            // A listener is attached only on the request path; the
                                            // key 2406 call's task is not observed.
                                            task.addCallback(CallbackExecutors.DEFAULT, listener);
                                        }
                                    } catch (SecurityException e) {
                                        // The SecurityException is logged and swallowed, so the
                                        // state updates and the final answer below still happen.
                                        AppLog.log(5, "CarMotion", "activity recognition not allowed", e);
                                    }
                                }
                                // vehicle is reset unless watching with motion; auto is reset only
                                // when watching is off.
                                if (!watching || !motion) {
                                    CarBridge.setState(context, "vehicle", false, true);
                                }
                                if (!watching) {
                                    CarBridge.setState(context, "auto", false, true);
                                }
                                // The watch answer comes through the car executor with
                                // FlagRunnable, after all the steps above.
                                result.runOn(executor, "failed", new FlagRunnable(watching, context, 1));
                                break;
                            }
                            default:
                                result.notImplemented();
                                break;
                        }
                    } else {
                        result.notImplemented();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ContactsPlugin contactsPlugin = (ContactsPlugin) this.owner;
                    Context context = this.context;
                    ArgumentBundle argumentBundle = (ArgumentBundle) methodCall;
                    CallResult result = (CallResult) reply;
                    argumentBundle.getClass();
                    result.getClass();
                    String method = argumentBundle.method;
                    // Equality.areEqual tolerates a null method, which falls through to
                    // notImplemented.
                    if (Equality.areEqual(method, "country")) {
                        result.success(CountryDetector.detect(context));
                    } else if (Equality.areEqual(method, "granted")) {
                        result.success(Boolean.valueOf(context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED));
                    } else if (Equality.areEqual(method, "pick")) {
                        Activity activity = contactsPlugin.activity;
                        if (activity == null) {
                            // Without an activity the pick answers null rather than an error.
                            result.success(null);
                        } else {
                            // Same single-slot pattern as "ask": an earlier pick goes to onCancel,
                            // then the pair of result and context is stored until the pick
                            // completes.
                            PendingCall pickRequest = contactsPlugin.pickRequest;
                            pickRequest.getClass();
                            ValuePair previous = (ValuePair) pickRequest.pending;
                            pickRequest.pending = null;
                            if (previous != null) {
                                ((BiCallback) pickRequest.onCancel).invoke(previous.first, previous.second);
                            }
                            pickRequest.pending = new ValuePair(result, context);
                            try {
                                // On success result stays unanswered here, held in
                                // pickRequest.pending.
                                activity.startActivityForResult(new Intent("android.intent.action.PICK").setType("vnd.android.cursor.dir/phone_v2"), 4213);
                            } catch (Throwable failure) {
                                pickRequest.pending = null;
                                result.fail("failed", failure);
                            }
                        }
                    } else if (Equality.areEqual(method, "read")) {
                        // The reader is built first so each path below completes it: TRUE when
                        // already granted, FALSE with no activity.
                        ContactsReader reader = new ContactsReader(result, context);
                        if (context.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                            reader.invoke(Boolean.TRUE);
                        } else {
                            Activity activity = contactsPlugin.activity;
                            if (activity == null) {
                                reader.invoke(Boolean.FALSE);
                            } else {
                                // One reader is held at a time; an earlier one is told FALSE
                                // before being replaced.
                                ContactsReader previousReader = contactsPlugin.permissionCallback;
                                if (previousReader != null) {
                                    previousReader.invoke(Boolean.FALSE);
                                }
                                contactsPlugin.permissionCallback = reader;
                                try {
                                    activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 4206);
                                } catch (Throwable failure) {
                                    // The slot is cleared and the exception rethrown, so it
                                    // reaches the outer catch and result is not answered in this
                                    // branch.
                                    contactsPlugin.permissionCallback = null;
                                    throw failure;
                                }
                            }
                        }
                    } else {
                        result.notImplemented();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    FramePlugin framePlugin = (FramePlugin) this.owner;
                    Context context = this.context;
                    ArgumentBundle argumentBundle = (ArgumentBundle) methodCall;
                    CallResult result = (CallResult) reply;
                    argumentBundle.getClass();
                    result.getClass();
                    String method = argumentBundle.method;
                    if (method != null) {
                        // The constants are the String.hashCode values of the names the following
                        // equals calls check: "has" is 104·961 + 97·31 + 115 = 103066, and
                        // likewise for "tap" and "load". equals guards against another name with
                        // the same hash.
                        int hashCode = method.hashCode();
                        if (hashCode != 103066) {
                            if (hashCode != 114595) {
                                if (hashCode == 3327206 && method.equals("load")) {
                                    // Runs on MainThread.executor with the owner's errorCode as
                                    // the failure code.
                                    result.runOn(MainThread.executor, framePlugin.errorCode, new LoadTask(3, framePlugin, context));
                                } else {
                                    result.notImplemented();
                                }
                            } else if (method.equals("tap")) {
                                // trackId is required; a missing value throws
                                // NullPointerException, which is rethrown.
                                Object trackIdValue = argumentBundle.argument("trackId");
                                trackIdValue.getClass();
                                String trackId = (String) trackIdValue;
                                boolean on = Equality.areEqual(argumentBundle.argument("on"), Boolean.TRUE);
                                boolean screen = Equality.areEqual(argumentBundle.argument("screen"), Boolean.TRUE);
                                HashMap sinks = framePlugin.sinks;
                                // Any sink already on this track is detached first, so "on" twice
                                // never stacks sinks and "off" just detaches.
                                ValuePair attached = (ValuePair) sinks.remove(trackId);
                                if (attached != null) {
                                    ((VideoTrack) attached.first).removeSink((VideoSink) attached.second);
                                }
                                if (on) {
                                    // A missing or non-video track attaches nothing, yet the call
                                    // still answers success.
                                    LocalTrack localTrack = FlutterWebRTCPlugin.sharedSingleton.getLocalTrack(trackId);
                                    MediaStreamTrack track = localTrack != null ? localTrack.track : null;
                                    VideoTrack videoTrack = track instanceof VideoTrack ? (VideoTrack) track : null;
                                    if (videoTrack != null) {
                                        Object consumerValue = framePlugin.frameConsumer;
                                        // frameConsumer must be set once a video track is found,
                                        // or NullPointerException is thrown.
                                        consumerValue.getClass();
                                        Consumer consumer = (Consumer) consumerValue;
                                        FrameSink frameSink = new FrameSink(consumer, screen);
                                        videoTrack.addSink(frameSink);
                                        // The stored pair lets a later "tap" remove exactly this
                                        // sink from this track.
                                        sinks.put(trackId, new ValuePair(videoTrack, frameSink));
                                    }
                                }
                                result.success(null);
                            } else {
                                result.notImplemented();
                            }
                        } else if (method.equals("has")) {
                            ResourceLookup lookup = ResourceLookup.INSTANCE;
                            // found stays true if the resource exists. Otherwise it needs a
                            // non-null resolveAsset and assetName in the asset root listing.
                            // Example: resource null, resolveAsset non-null and assetName absent
                            // gives false.
                            Object resource = ResourceLookup.find(context, framePlugin.resourceName);
                            boolean found = true;
                            if (resource == null) {
                                if (framePlugin.resolveAsset(context) != null) {
                                    // list("") lists the asset root; its IOException escapes
                                    // through sneakyThrow.
                                    String[] assets = context.getAssets().list("");
                                    if (assets == null || !ArrayHelper.containsElement(assets, framePlugin.assetName)) {
                                        found = false;
                                    }
                                } else {
                                    found = false;
                                }
                            }
                            result.success(Boolean.valueOf(found));
                        } else {
                            result.notImplemented();
                        }
                    } else {
                        result.notImplemented();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
