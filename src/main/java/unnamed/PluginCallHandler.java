package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
 * value is frame. p0 must be an ArgumentBundle and p1 a CallResult.
 */
public final class PluginCallHandler implements BiCallback {
    public final int type;
    public final Context context;
    public final Object owner;

    /**
     * This constructor always selects the frame handler (type 2).
     */
    public PluginCallHandler(FramePlugin owner, Context context) {
        this.type = 2;
        this.owner = owner;
        this.context = context;
    }

    /**
     * owner must match the type: CarPlugin for 0, ContactsPlugin for 1, FramePlugin otherwise.
     * Otherwise the cast in invoke fails.
     */
    public PluginCallHandler(int i, Context context, Object owner) {
        this.type = i;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any throwable, checked ones included, reaches the caller unchanged.
        try {
            switch (this.type) {
                case 0: {
                    CarPlugin carPlugin = (CarPlugin) this.owner;
                    Context context = this.context;
                    ArgumentBundle argumentBundle = (ArgumentBundle) p0;
                    CallResult result = (CallResult) p1;
                    CarExecutor executor = CarBridge.executor;
                    // These getClass() calls act as null checks and throw NullPointerException on
                    // a null bundle or result.
                    argumentBundle.getClass();
                    Object obj = argumentBundle.arguments;
                    result.getClass();
                    String str = argumentBundle.method;
                    if (str != null) {
                        // This is the default for the "bluetooth" kind. It is cleared below API
                        // 31, where no runtime grant is asked for.
                        String permission = "android.permission.BLUETOOTH_CONNECT";
                        switch (str) {
                            case "paired":
                                result.runOn(executor, "failed", new ContextRunnable(context, 2));
                                break;
                            case "ask": {
                                obj.getClass();
                                String kind = (String) obj;
                                // Pick the runtime permission needed on this SDK level; null means none is needed.
                                if (kind.equals("bluetooth")) {
                                    if (Build.VERSION.SDK_INT < 31) {
                                        permission = null;
                                    }
                                } else {
                                    if (!kind.equals("motion")) {
                                        result.error("unknown", kind, null);
                                        break;
                                    }
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        permission = "android.permission.ACTIVITY_RECOGNITION";
                                    } else {
                                        permission = null;
                                    }
                                }
                                // 0 is PERMISSION_GRANTED. A permission that is already granted or
                                // not needed answers true at once.
                                if (permission != null && context.checkSelfPermission(permission) != 0) {
                                    Activity activity = carPlugin.activity;
                                    // Without an attached activity no dialog can be shown, so the
                                    // call answers false instead of waiting.
                                    if (activity == null) {
                                        result.success(Boolean.FALSE);
                                        break;
                                    }
                                    PendingCall permissionRequest = carPlugin.permissionRequest;
                                    permissionRequest.getClass();
                                    // Only one request may be pending. An earlier one is handed to
                                    // onCancel before this result takes the slot.
                                    ValuePair previous = (ValuePair) permissionRequest.pending;
                                    permissionRequest.pending = null;
                                    if (previous != null) {
                                        ((BiCallback) permissionRequest.onCancel).invoke(previous.first, previous.second);
                                    }
                                    // The slot is filled before requestPermissions is called, so
                                    // it is already set when the platform answers under request
                                    // code 4240.
                                    permissionRequest.pending = new ValuePair(result, permission);
                                    try {
                                        activity.requestPermissions(new String[]{permission}, 4240);
                                        break;
                                    } catch (Throwable th) {
                                        // If the request throws, the slot is emptied and this
                                        // result fails here.
                                        permissionRequest.pending = null;
                                        result.fail("failed", th);
                                        break;
                                    }
                                }
                                result.success(Boolean.TRUE);
                                break;
                            }
                            case "speak": {
                                obj.getClass();
                                Map map = (Map) obj;
                                TextToSpeech current = CarTtsHelper.tts;
                                Object textValue = map.get("text");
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
                                    // Only the first call creates the engine. Later calls find it
                                    // non-null and queue the text until ready is set.
                                    CarTtsHelper.tts = new TextToSpeech(context, new SpeechInitListener(context));
                                } else if (!CarTtsHelper.ready) {
                                    queue.add(new ValuePair(text, language));
                                } else {
                                    CarTtsHelper.speak(context, tts, text, language);
                                }
                                // Success means the text was spoken or queued, not that speech has
                                // finished.
                                result.success(null);
                                break;
                            }
                            case "watch": {
                                obj.getClass();
                                Map map = (Map) obj;
                                // Any value other than Boolean.TRUE, including null, counts as
                                // off.
                                boolean watching = DayComparator.areEqual(map.get("on"), Boolean.TRUE);
                                Object carsValue = map.get("cars");
                                carsValue.getClass();
                                Iterable iterable = (Iterable) (List) carsValue;
                                ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
                                for (Object item : iterable) {
                                    item.getClass();
                                    names.add((String) item);
                                }
                                // Duplicate car names collapse into one entry.
                                Set cars = CollectionUtils.toSet(names);
                                MediaHelper mediaHelper = CarBridge.mediaHelper;
                                boolean motion = DayComparator.areEqual(map.get("motion"), Boolean.TRUE);
                                Integer one = 1;
                                // The set is saved even when watching is off, so the stored list
                                // always matches the latest call.
                                CarBridge.preferences(context).edit().putStringSet("cars", cars).apply();
                                RingerReceiver receiver = CarBridge.receiver;
                                // Registration changes only when watching differs from whether a
                                // receiver exists. Repeated calls therefore never register twice
                                // or unregister a missing receiver.
                                if (watching != (receiver != null)) {
                                    if (!watching) {
                                        context.unregisterReceiver(receiver);
                                        CarBridge.receiver = null;
                                    } else {
                                        RingerReceiver newReceiver = new RingerReceiver(context, 0);
                                        IntentFilter intentFilter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                                        if (Build.VERSION.SDK_INT >= 33) {
                                            NotificationHelper.registerExportedReceiver(context, newReceiver, intentFilter);
                                        } else {
                                            context.registerReceiver(newReceiver, intentFilter);
                                        }
                                        CarBridge.receiver = newReceiver;
                                    }
                                }
                                // An empty car list disables Bluetooth detection even while
                                // watching.
                                boolean enabled = watching && !cars.isEmpty();
                                // 1 enables and 2 disables the CarBluetooth component. Flag 1
                                // keeps the app process from being killed by the change.
                                context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, CarBluetooth.class), enabled ? 1 : 2, 1);
                                if (enabled) {
                                    BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
                                    BluetoothAdapter adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
                                    // Without an adapter, or on API 31+ without the connect
                                    // permission, the car state is published as false.
                                    if (adapter != null && (Build.VERSION.SDK_INT < 31 || context.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") == 0)) {
                                        List profiles = ListFactory.of(new Integer[]{one, 2});
                                        // remaining starts at the profile count, which is 2, and
                                        // is shared with each listener.
                                        IntHolder remaining = new IntHolder();
                                        remaining.value = profiles.size();
                                        BoolHolder connected = new BoolHolder();
                                        for (Number number : (List<Number>) profiles) {
                                            int profile = number.intValue();
                                            // A refused proxy request is counted off here. If both
                                            // are refused, remaining reaches 0 and the current
                                            // connected value is published directly.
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
                                if (CarBridge.mediaHelper != null) {
                                    boolean trackMotion = watching && motion;
                                    int version = ActivityRecognitionApi.version;
                                    RecognitionClient client = new RecognitionClient(context, RecognitionClient.API, ApiOptions.NONE, ApiSettings.DEFAULT);
                                    try {
                                        if (!trackMotion) {
                                            PendingIntent intent = MediaHelper.createCarMotionIntent(context);
                                            TaskCall call = TaskCall.builder();
                                            call.runner = new IntentCall(10, intent);
                                            call.methodKey = 2406;
                                            client.doCall(1, call.build());
                                        } else {
                                            // One transition spec is built per type in this list,
                                            // here 0 and 1.
                                            Iterable transitionTypes = (Iterable) ListFactory.of(new Integer[]{0, one});
                                            ArrayList transitions = new ArrayList<>(CollectionSizes.sizeOrDefault(transitionTypes, 10));
                                            for (Number number : (Iterable<Number>) transitionTypes) {
                                                int transitionType = number.intValue();
                                                TransitionSpec.checkType(transitionType);
                                                Checks.checkArgument("Activity transition type not set.", transitionType != -1);
                                                transitions.add(new TransitionSpec(0, transitionType));
                                            }
                                            TransitionRequest request = new TransitionRequest(transitions, null, null, null);
                                            PendingIntent intent = MediaHelper.createCarMotionIntent(context);
                                            request.attributionTag = client.attributionTag;
                                            TaskCall call = TaskCall.builder();
                                            call.runner = new RequestCall(17, request, intent);
                                            call.methodKey = 2405;
                                            PendingTask task = client.doCall(1, call.build());
                                            TaskListener listener = new TaskListener(20);
                                            task.getClass();
                                            task.addCallback(CallbackExecutors.DEFAULT, listener);
                                        }
                                    } catch (SecurityException e) {
                                        AppLog.log(5, "CarMotion", "activity recognition not allowed", e);
                                    }
                                }
                                // "vehicle" is cleared when either watching or motion is off.
                                // "auto" is cleared only when watching is off.
                                if (!watching || !motion) {
                                    CarBridge.setState(context, "vehicle", false, true);
                                }
                                if (!watching) {
                                    CarBridge.setState(context, "auto", false, true);
                                }
                                // The reply is produced on the car executor with the watching
                                // flag.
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
                    Context context2 = this.context;
                    ArgumentBundle argumentBundle2 = (ArgumentBundle) p0;
                    CallResult result2 = (CallResult) p1;
                    argumentBundle2.getClass();
                    result2.getClass();
                    String str2 = argumentBundle2.method;
                    if (DayComparator.areEqual(str2, "country")) {
                        result2.success(CountryDetector.detect(context2));
                    } else if (DayComparator.areEqual(str2, "granted")) {
                        result2.success(Boolean.valueOf(context2.checkSelfPermission("android.permission.READ_CONTACTS") == 0));
                    } else if (DayComparator.areEqual(str2, "pick")) {
                        Activity activity2 = contactsPlugin.activity;
                        if (activity2 == null) {
                            result2.success(null);
                        } else {
                            // Same single-slot rule as the permission request: a pending pick is
                            // cancelled before it is replaced.
                            PendingCall pickRequest = contactsPlugin.pickRequest;
                            pickRequest.getClass();
                            ValuePair previous = (ValuePair) pickRequest.pending;
                            pickRequest.pending = null;
                            if (previous != null) {
                                ((BiCallback) pickRequest.onCancel).invoke(previous.first, previous.second);
                            }
                            pickRequest.pending = new ValuePair(result2, context2);
                            try {
                                // The pick is limited to phone-number entries, and the answer
                                // arrives under request code 4213.
                                activity2.startActivityForResult(new Intent("android.intent.action.PICK").setType("vnd.android.cursor.dir/phone_v2"), 4213);
                            } catch (Throwable th2) {
                                pickRequest.pending = null;
                                result2.fail("failed", th2);
                            }
                        }
                    } else if (DayComparator.areEqual(str2, "read")) {
                        // The reader receives TRUE when access is already granted, and FALSE when
                        // no activity can ask.
                        ContactsReader reader = new ContactsReader(result2, context2);
                        if (context2.checkSelfPermission("android.permission.READ_CONTACTS") == 0) {
                            reader.invoke(Boolean.TRUE);
                        } else {
                            Activity activity3 = contactsPlugin.activity;
                            if (activity3 == null) {
                                reader.invoke(Boolean.FALSE);
                            } else {
                                ContactsReader previousReader = contactsPlugin.permissionCallback;
                                // An earlier waiting reader is answered FALSE before the new one
                                // replaces it.
                                if (previousReader != null) {
                                    previousReader.invoke(Boolean.FALSE);
                                }
                                contactsPlugin.permissionCallback = reader;
                                try {
                                    activity3.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 4206);
                                } catch (Throwable th3) {
                                    // On failure the callback is dropped and the throwable is
                                    // rethrown. Unlike the pick branch, the result is not failed
                                    // here.
                                    contactsPlugin.permissionCallback = null;
                                    throw th3;
                                }
                            }
                        }
                    } else {
                        result2.notImplemented();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    FramePlugin framePlugin = (FramePlugin) this.owner;
                    Context context3 = this.context;
                    ArgumentBundle argumentBundle3 = (ArgumentBundle) p0;
                    CallResult result3 = (CallResult) p1;
                    argumentBundle3.getClass();
                    result3.getClass();
                    String str3 = argumentBundle3.method;
                    if (str3 != null) {
                        // Hash codes only narrow the choice. equals() confirms each name, so any
                        // other string reaches notImplemented.
                        int hashCode = str3.hashCode();
                        if (hashCode != 103066) {
                            if (hashCode != 114595) {
                                if (hashCode == 3327206 && str3.equals("load")) {
                                    // Loading runs on the main-thread executor, and failures
                                    // report framePlugin.errorCode.
                                    result3.runOn(MainThread.executor, framePlugin.errorCode, new LoadTask(3, framePlugin, context3));
                                } else {
                                    result3.notImplemented();
                                }
                            } else if (str3.equals("tap")) {
                                Object trackIdValue = argumentBundle3.argument("trackId");
                                trackIdValue.getClass();
                                String trackId = (String) trackIdValue;
                                boolean on = DayComparator.areEqual(argumentBundle3.argument("on"), Boolean.TRUE);
                                boolean screen = DayComparator.areEqual(argumentBundle3.argument("screen"), Boolean.TRUE);
                                HashMap sinks = framePlugin.sinks;
                                // Any sink already on the track is detached first. Repeated calls
                                // therefore never attach twice, and "on": false only detaches.
                                ValuePair attached = (ValuePair) sinks.remove(trackId);
                                if (attached != null) {
                                    ((VideoTrack) attached.first).removeSink((VideoSink) attached.second);
                                }
                                if (on) {
                                    LocalTrack localTrack = FlutterWebRTCPlugin.sharedSingleton.getLocalTrack(trackId);
                                    MediaStreamTrack track = localTrack != null ? localTrack.track : null;
                                    VideoTrack videoTrack = track instanceof VideoTrack ? (VideoTrack) track : null;
                                    // An unknown or non-video track attaches nothing, yet the call
                                    // still succeeds.
                                    if (videoTrack != null) {
                                        Object consumerValue = framePlugin.frameConsumer;
                                        // frameConsumer must be set before a tap with on, or this
                                        // throws.
                                        consumerValue.getClass();
                                        Consumer consumer = (Consumer) consumerValue;
                                        FrameSink frameSink = new FrameSink(consumer, screen);
                                        videoTrack.addSink(frameSink);
                                        sinks.put(trackId, new ValuePair(videoTrack, frameSink));
                                    }
                                }
                                result3.success(null);
                            } else {
                                result3.notImplemented();
                            }
                        } else if (str3.equals("has")) {
                            ResourceLookup lookup = ResourceLookup.INSTANCE;
                            Object resource = ResourceLookup.find(context3, framePlugin.resourceName);
                            // found is true when the resource exists, or when resolveAsset is
                            // non-null and assetName appears in the root asset list.
                            boolean found = true;
                            if (resource == null) {
                                if (framePlugin.resolveAsset(context3) != null) {
                                    String[] assets = context3.getAssets().list("");
                                    if (assets == null || !ArrayHelper.containsElement(assets, framePlugin.assetName)) {
                                        found = false;
                                    }
                                } else {
                                    found = false;
                                }
                            }
                            result3.success(Boolean.valueOf(found));
                        } else {
                            result3.notImplemented();
                        }
                    } else {
                        result3.notImplemented();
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
        throw (T) thrown;
    }
}
