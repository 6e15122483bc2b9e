/*
 * Dispatches one stored action chosen by an integer kind, casting the stored target and argument
 * to the types that kind expects and running the matching work: credential prompts, dex plugin
 * loading, microphone and sound cue control, camera callback removal, exit logging, document
 * creation, muxer track setup, camera output selection and replies to pending method-call results.
 * Each runner is built with its kind, target and argument and run later through invoke, so it can
 * be passed around as a ThrowingSupplier. A branch returns its value, Unit.INSTANCE when there is
 * nothing to return, or null for some kinds. Several kinds read or write static state held
 * elsewhere, such as CueSounds players, PermissionPrompt.cancellation and the cached plugin
 * instance. Any throwable from a branch, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;
import android.util.Size;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Unit;

/**
 * Runs one of several small actions, picked by kind, on a target and an argument.
 */
public final class ActionRunner implements ThrowingSupplier {
    /**
     * Selects the branch in invoke; any value outside 0 to 28, negative ones included, reaches the
     * default branch, which treats target as a Context and argument as a preferences name.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match what the chosen kind casts it to, or
     * invoke throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input of the action, cast per kind like target; for kinds 1 and 15 it is passed on
     * unchanged as the success value.
     */
    public final Object argument;

    /**
     * Runs the branch for kind and returns its value; every branch copies the fields into locals
     * first, and anything thrown, including IOException from streams or reflection exceptions from
     * the plugin, is caught at the bottom and rethrown unchanged.
     */
    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            // Shared empty list, returned by kind 3 for an empty table and used by kind 10 as the
            // default list of trace lines.
            EmptyItems emptyList = EmptyItems.INSTANCE;
            Object argument = this.argument;
            Object target = this.target;
            switch (kind) {
                // Delivers an activity result outcome to its handler.
                case 0: {
                    ((ResultHandler) target).invoke((ActivityOutcome) argument);
                    return Unit.INSTANCE;
                }
                // Completes a pending reply with the argument as its success value.
                case 1:
                    ((PendingReply) target).result.success(argument);
                    return Unit.INSTANCE;
                // Asks the user to confirm their identity under the given title: from Android 10 a
                // BiometricPrompt that also accepts the device PIN, pattern or password, below
                // that the KeyguardManager confirm-credential screen.
                case 2: {
                    Activity activity = (Activity) target;
                    String title = (String) argument;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        BiometricSupport.prepare();
                        BiometricPrompt.Builder builder = PromptFactory.builder(activity).setTitle(title);
                        // Android 11 and later allow device credentials through a different
                        // builder call than Android 10, so the builder is configured through
                        // per-level helpers.
                        if (sdkInt >= Build.VERSION_CODES.R) {
                            Api30Calls.allowDeviceCredential(builder);
                        } else {
                            Api29Calls.allowDeviceCredential(builder);
                        }
                        CancellationSignal cancellationSignal = new CancellationSignal();
                        // The signal is kept statically so other code can cancel this prompt
                        // later; starting a new prompt replaces the stored signal.
                        PermissionPrompt.cancellation = cancellationSignal;
                        // The callback runs on the activity's main executor and receives the same
                        // cancellation signal.
                        builder.build().authenticate(cancellationSignal, activity.getMainExecutor(),
                                new AuthCallback(0, cancellationSignal));
                    } else {
                        // createConfirmDeviceCredentialIntent returns null when no secure lock
                        // screen is set, and then the request is answered as not granted right
                        // away instead of showing a screen.
                        Intent credentialIntent = activity.getSystemService(KeyguardManager.class)
                                .createConfirmDeviceCredentialIntent(title, null);
                        if (credentialIntent == null) {
                            PermissionPrompt.setGranted(false);
                        } else {
                            // The outcome arrives later through the activity's onActivityResult
                            // with request code 4207.
                            activity.startActivityForResult(credentialIntent, 4207);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Loads a dex plugin, creating its instance on first use, and returns the long
                // values from the plugin's table method as a list.
                case 3: {
                    DexPlugin plugin = (DexPlugin) target;
                    Context context = (Context) argument;
                    String assetName = plugin.assetName;
                    // A directory found for the plugin's source is used as is; the bundled asset
                    // is copied out only when none is found.
                    File installedDir = PluginLocator.findDir(context, plugin.source);
                    File dexFile;
                    if (installedDir == null) {
                        // No installed copy: extract the bundled dex from the assets into the code cache
                        File codeCacheDir = context.getCodeCacheDir();
                        dexFile = new File(codeCacheDir, assetName);
                        // Removes any old copy first, since the file is made read-only after each
                        // extraction and a FileOutputStream could not open it again for writing.
                        dexFile.delete();
                        InputStream input = context.getAssets().open(assetName);
                        try {
                            FileOutputStream output = new FileOutputStream(dexFile);
                            try {
                                // On a copy failure the output is closed with the error attached
                                // and the error is rethrown; on success it is closed normally
                                // below.
                                StreamUtils.copy(input, output);
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(output, e);
                                throw e;
                            }
                            output.close();
                        } catch (Throwable e) {
                            // Same pattern for the asset stream: closed with the error attached on
                            // failure, closed normally after a successful copy.
                            CloseUtils.closeFinally(input, e);
                            throw e;
                        }
                        input.close();
                        // Recent Android versions refuse to load a dynamically loaded dex file
                        // that is still writable, so the extracted copy is made read-only.
                        dexFile.setReadOnly();
                    } else {
                        dexFile = new File(installedDir, assetName);
                    }
                    String dexPath = dexFile.getPath();
                    String librarySearchPath = plugin.libraryPath(context);
                    ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
                    // A new loader is created on every run, even when an instance is already
                    // cached; its parent is the system class loader, so the plugin resolves only
                    // platform classes besides its own.
                    ClassLoader loader = new DexClassLoader(dexPath, null, librarySearchPath, systemClassLoader);
                    Object instance = plugin.instance;
                    // The instance is built once, through a constructor taking the application
                    // context, and kept in plugin.instance; later runs reuse it and skip
                    // loadClass.
                    if (instance == null) {
                        instance = loader.loadClass(plugin.className).getConstructor(Context.class)
                                .newInstance(context.getApplicationContext());
                        plugin.instance = instance;
                    }
                    // The table method is called reflectively with no arguments and must return a
                    // long array, otherwise the cast below throws.
                    Object table = instance.getClass().getMethod("table", (Class[]) null)
                            .invoke(instance, (Object[]) null);
                    long[] values = (long[]) table;
                    int length = values.length;
                    List list;
                    // Boxes the values: an empty array gives the shared empty list, one value a
                    // singleton, more an ArrayList in array order; for example {5, 7} becomes [5,
                    // 7].
                    if (length != 0) {
                        if (length != 1) {
                            ArrayList boxed = new ArrayList<>(values.length);
                            list = boxed;
                            for (long value : values) {
                                boxed.add(Long.valueOf(value));
                            }
                        } else {
                            list = ListUtils.singleton(values[0]);
                        }
                    } else {
                        list = emptyList;
                    }
                    return list;
                }
                // Brings the microphone mute state in line with the command's muted flag.
                case 4: {
                    Context context = (Context) target;
                    Command command = (Command) argument;
                    AudioManager audioManager = context.getSystemService(AudioManager.class);
                    boolean microphoneMute = audioManager.isMicrophoneMute();
                    // The command must be an AudioOutput, or the cast throws.
                    boolean muted = ((AudioOutput) command).muted;
                    // setMicrophoneMute is called only when the current state differs from the
                    // requested one.
                    if (microphoneMute != muted) {
                        audioManager.setMicrophoneMute(muted);
                    }
                    return Unit.INSTANCE;
                }
                // Removes a camera availability callback from the given camera manager.
                case 5:
                    ((CameraManager) target).unregisterAvailabilityCallback((CameraAvailabilityListener) argument);
                    return Unit.INSTANCE;
                case 6: {
                    // Same removal as kind 5, with the manager taken from the watcher.
                    CameraWatcher watcher = (CameraWatcher) target;
                    CameraAvailabilityListener listener = (CameraAvailabilityListener) argument;
                    watcher.cameraManager.unregisterAvailabilityCallback(listener);
                    return Unit.INSTANCE;
                }
                case 7:
                    ((CameraManager) target).unregisterAvailabilityCallback((CameraAvailabilityListener) argument);
                    return Unit.INSTANCE;
                // Plays a one-shot sound cue; a keyed cue first removes and releases any player
                // stored under the same key, even when the new cue is then skipped by the ringer
                // check.
                case 8: {
                    CueRequest request = (CueRequest) target;
                    Context context = (Context) argument;
                    String key = request.key;
                    String stream = request.stream;
                    if (key != null) {
                        MediaPlayer previous = (MediaPlayer) CueSounds.playersByKey.remove(key);
                        if (previous != null) {
                            CueSounds.releasePlayer(previous);
                        }
                    }
                    // The ringer mode is read at request time; the values are the AudioManager
                    // RINGER_MODE constants.
                    int ringerMode = context.getSystemService(AudioManager.class).getRingerMode();
                    // Only voice and media cues play outside the normal ringer mode
                    if (!Checks.areEqual(stream, "voice") && !Checks.areEqual(stream, "media") && ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                        // For example a ring cue while the phone is on vibrate is only logged,
                        // while a media or voice cue plays in any ringer mode.
                        AppLog.log(Log.INFO, "CueSounds", "A " + stream + " sound not played: ringer mode " + ringerMode, null);
                    } else {
                        // The new player is tracked in activePlayers and, when keyed, stored under
                        // its key so a later cue with that key can release it.
                        MediaPlayer player = CueSounds.createPlayer(request.source, stream, request.volume, false);
                        CueSounds.activePlayers.add(player);
                        if (key != null) {
                            CueSounds.playersByKey.put(key, player);
                        }
                    }
                    return null;
                }
                // Starts a looping cue: stops whatever is playing, records the new cue as current
                // and lets updateLoop start playback from that state.
                case 9: {
                    Context context = (Context) target;
                    LoopInfo loop = (LoopInfo) argument;
                    CueSounds.stop(context);
                    String path = loop.path;
                    String stream = loop.stream;
                    float volume = loop.volume;
                    CueSounds.currentCue = new CueState(path, stream, volume);
                    // For the ring stream a ringer-mode receiver is registered only when none is
                    // stored yet, so repeated ring loops do not register a second one.
                    if (Checks.areEqual(stream, "ring") && CueSounds.ringerReceiver == null) {
                        RingerReceiver ringerReceiver = new RingerReceiver(context, 1);
                        context.registerReceiver(ringerReceiver, new IntentFilter("android.media.RINGER_MODE_CHANGED"));
                        CueSounds.ringerReceiver = ringerReceiver;
                    }
                    // Runs after currentCue is set, so it works from the new cue.
                    CueSounds.updateLoop(context);
                    return null;
                }
                // Logs the app's process exits reported by the system that are newer than the
                // stored "seen" timestamp, at most eight per run, and then advances that
                // timestamp.
                case 10: {
                    Context context = (Context) target;
                    ActivityManager activityManager = (ActivityManager) argument;
                    // The "seen" entry holds the newest exit timestamp already handled, so each
                    // exit is logged only once across launches.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("weft_exits", Context.MODE_PRIVATE);
                    List exitsInfo = Api30Calls.historicalExits(activityManager);
                    long seen = sharedPreferences.getLong("seen", 0L);
                    Iterable exitInfos = exitsInfo;
                    // Sizes the map for the number of exits, or 10 when that number cannot be read
                    // from the iterable, and raises any capacity below 16 to 16.
                    int capacity = MapUtils.capacityFor(CollectionSizes.sizeOrDefault(exitInfos, 10));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    // Maps each exit's copied fields to its ApplicationExitInfo so the trace
                    // stream can be opened later; iteration follows the system's list order.
                    LinkedHashMap infoByRecord = new LinkedHashMap<>(initialCapacity);
                    for (Object item : exitInfos) {
                        ApplicationExitInfo info = (ApplicationExitInfo) item;
                        long timestamp = info.getTimestamp();
                        String processName = info.getProcessName();
                        int pid = info.getPid();
                        int reason = info.getReason();
                        int status = info.getStatus();
                        int importance = info.getImportance();
                        long pss = info.getPss();
                        long rss = info.getRss();
                        String description = info.getDescription();
                        byte[] processStateSummary = info.getProcessStateSummary();
                        String stateSummary;
                        // The process state summary is raw bytes and is decoded as UTF-8; a
                        // missing summary stays null.
                        if (processStateSummary != null) {
                            Charset charset = Utf8Charset.utf8;
                            stateSummary = new String(processStateSummary, charset);
                        } else {
                            stateSummary = null;
                        }
                        // If two exits produce equal records they share one key, and the later
                        // info replaces the earlier one.
                        infoByRecord.put(new ExitRecord(timestamp, processName, pid, reason, status, importance, pss, rss,
                                description, stateSummary), item);
                    }
                    Iterable records = CollectionUtils.copyOf(infoByRecord.keySet());
                    ArrayList newRecords = new ArrayList<>();
                    for (Object item : records) {
                        // Only records newer than the stored timestamp stay; with nothing stored
                        // the value is 0, so the first run considers every reported exit.
                        if (((ExitRecord) item).timestamp > seen) {
                            newRecords.add(item);
                        }
                    }
                    // Orders the new records with SortRules(2) and keeps at most the first eight;
                    // for example twelve new exits produce eight log lines this run.
                    Iterable recent = CollectionUtils.toList(CollectionUtils.take(
                            CollectionUtils.sortedWith(newRecords, new SortRules(2)), 8));
                    ArrayList pairs = new ArrayList<>(CollectionSizes.sizeOrDefault(recent, 10));
                    for (ExitRecord record : (Iterable<ExitRecord>) recent) {
                        Object info = infoByRecord.get(record);
                        // A record missing from the map throws, while a key present with a null
                        // value is accepted and paired with null.
                        if (info == null && !infoByRecord.containsKey(record)) {
                            throw new NoSuchElementException("Key " + record + " is missing in the map.");
                        }
                        pairs.add(new ValuePair(record, info));
                    }
                    int pairCount = pairs.size();
                    int index = 0;
                    while (index < pairCount) {
                        ValuePair pair = (ValuePair) pairs.get(index);
                        index++;
                        ExitRecord record = (ExitRecord) pair.first;
                        ApplicationExitInfo exitInfo = (ApplicationExitInfo) pair.second;
                        int reason = record.reason;
                        StringBuilder builder = new StringBuilder();
                        String processName = record.processName;
                        int pid = record.pid;
                        // The timestamp is in milliseconds since the epoch, and Instant prints it
                        // in ISO-8601 form.
                        Instant instant = Instant.ofEpochMilli(record.timestamp);
                        String reasonText;
                        // Any other reason is printed as "unknown (n)".
                        switch (reason) {
                            case ApplicationExitInfo.REASON_EXIT_SELF:
                                reasonText = "exited itself";
                                break;
                            case ApplicationExitInfo.REASON_SIGNALED:
                                reasonText = "killed by a signal";
                                break;
                            case ApplicationExitInfo.REASON_LOW_MEMORY:
                                reasonText = "low memory";
                                break;
                            case ApplicationExitInfo.REASON_CRASH:
                                reasonText = "crash";
                                break;
                            case ApplicationExitInfo.REASON_CRASH_NATIVE:
                                reasonText = "native crash";
                                break;
                            case ApplicationExitInfo.REASON_ANR:
                                reasonText = "not responding";
                                break;
                            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                                reasonText = "failed to start";
                                break;
                            case ApplicationExitInfo.REASON_PERMISSION_CHANGE:
                                reasonText = "a permission changed";
                                break;
                            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                                reasonText = "too much of a resource";
                                break;
                            case ApplicationExitInfo.REASON_USER_REQUESTED:
                                reasonText = "the user ended it";
                                break;
                            case ApplicationExitInfo.REASON_USER_STOPPED:
                                reasonText = "the user stopped it";
                                break;
                            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                                reasonText = "something it depends on died";
                                break;
                            case ApplicationExitInfo.REASON_OTHER:
                                reasonText = "other";
                                break;
                            case ApplicationExitInfo.REASON_FREEZER:
                                reasonText = "frozen";
                                break;
                            case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE:
                                reasonText = "the package changed";
                                break;
                            case ApplicationExitInfo.REASON_PACKAGE_UPDATED:
                                reasonText = "updated";
                                break;
                            default:
                                reasonText = Formats.surround(reason, "unknown (", ")");
                                break;
                        }
                        // The line starts with the process name, pid, exit time and the readable
                        // reason, then gains status, importance, memory, description and summary
                        // parts in that order.
                        builder.append(processName + " (pid " + pid + ") ended " + instant + ": " + reasonText);
                        int status = record.status;
                        int importance = record.importance;
                        String importanceText;
                        // Any other importance is printed with the "importance " prefix.
                        switch (importance) {
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND:
                                importanceText = "in front";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE:
                                importanceText = "foreground service";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE:
                                importanceText = "visible";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE:
                                importanceText = "perceptible";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE:
                                importanceText = "service";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING:
                                importanceText = "in front, screen off";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CANT_SAVE_STATE:
                                importanceText = "heavy";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED:
                                importanceText = "cached";
                                break;
                            case ActivityManager.RunningAppProcessInfo.IMPORTANCE_GONE:
                                importanceText = "gone";
                                break;
                            default:
                                // The value comes from ActivityManager.RunningAppProcessInfo
                                // importance constants.
                                importanceText = Labels.withPrefix(importance, "importance ");
                                break;
                        }
                        builder.append(", status " + status + ", " + importanceText);
                        // PSS and RSS are reported in kilobytes and integer-divided by 1024, so
                        // 204800 prints as 200 MB and anything under 1024 prints as 0 MB.
                        builder.append(", pss " + record.pss / 1024L + " MB, rss " + record.rss / 1024L + " MB");
                        String description = record.description;
                        // A blank or missing description adds nothing; otherwise it is appended
                        // after a semicolon.
                        if (description != null) {
                            if (StringHelpers.isBlank(description)) {
                                description = null;
                            }
                            if (description != null) {
                                builder.append("; ".concat(description));
                            }
                        }
                        String stateSummary = record.stateSummary;
                        // A blank or missing summary is skipped; otherwise it is appended after ";
                        // last said: ".
                        if (stateSummary != null) {
                            if (StringHelpers.isBlank(stateSummary)) {
                                stateSummary = null;
                            }
                            if (stateSummary != null) {
                                builder.append("; last said: ".concat(stateSummary));
                            }
                        }
                        String message = builder.toString();
                        // Stays empty for every reason other than ANR and native crash, and when
                        // reading the trace fails.
                        List traceLines = emptyList;
                        // Traces are only read for ANRs and native crashes
                        if (reason == ApplicationExitInfo.REASON_ANR || reason == ApplicationExitInfo.REASON_CRASH_NATIVE) {
                            try {
                                InputStream traceInputStream = exitInfo.getTraceInputStream();
                                if (traceInputStream != null) {
                                    try {
                                        // Only native crashes and ANRs reach this point, so this
                                        // branch handles native crashes.
                                        if (reason != ApplicationExitInfo.REASON_ANR) {
                                            // Native crash: pull printable runs out of the binary tombstone
                                            byte[] buffer = new byte[262144];
                                            int total;
                                            int read;
                                            // Reads at most 262144 bytes, looping because one read
                                            // may return fewer bytes than asked; a negative count
                                            // means the stream ended.
                                            for (total = 0; total < 262144; total += read) {
                                                read = traceInputStream.read(buffer, total, 262144 - total);
                                                if (read < 0) {
                                                    break;
                                                }
                                            }
                                            // Trims the buffer to the bytes actually read.
                                            byte[] bytes = Arrays.copyOf(buffer, total);
                                            ArrayList strings = new ArrayList<>();
                                            StringBuilder current = new StringBuilder();
                                            boolean full = false;
                                            // Collects runs of printable ASCII, codes 32 to 126,
                                            // that are at least six characters long; any other
                                            // byte ends a run. For example the bytes of "abc", a
                                            // zero byte, "signal 11" and a zero byte give only
                                            // "signal 11", since "abc" is too short.
                                            for (byte value : bytes) {
                                                int character = value & 0xff;
                                                if (32 <= character && character < 127) {
                                                    current.append((char) character);
                                                } else {
                                                    if (current.length() >= 6) {
                                                        strings.add(current.toString());
                                                    }
                                                    current.setLength(0);
                                                }
                                                // Stops scanning once 25 strings are found, leaving
                                                // the remaining bytes unexamined.
                                                if (strings.size() >= 25) {
                                                    full = true;
                                                    break;
                                                }
                                            }
                                            // When stopped early the unfinished run is dropped;
                                            // otherwise a run reaching the end of the data is kept
                                            // if long enough, and the list is cut to 25.
                                            if (full) {
                                                traceLines = strings;
                                            } else {
                                                if (current.length() >= 6) {
                                                    strings.add(current.toString());
                                                }
                                                current.setLength(0);
                                                traceLines = CollectionUtils.take(strings, 25);
                                            }
                                        } else {
                                            // ANR traces are text, so they are read as UTF-8 lines
                                            // through a buffered reader, kept only where the
                                            // TextLambdas(19) filter accepts them, and collected
                                            // into a list.
                                            Charset charset = Utf8Charset.utf8;
                                            InputStreamReader reader = new InputStreamReader(traceInputStream, charset);
                                            BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                                            LineSequence lines = new LineSequence(1, bufferedReader);
                                            OnceSequence onceLines = new OnceSequence(lines);
                                            TextLambdas lineFilter = new TextLambdas(19);
                                            FilteredSequence filtered = new FilteredSequence(onceLines, true, lineFilter);
                                            traceLines = CollectionUtils.toList(new IterableSequence(filtered));
                                        }
                                    } catch (Throwable e) {
                                        // On failure the stream is closed with the error attached
                                        // and the error goes on to the catch below; after a
                                        // successful read it is closed normally.
                                        CloseUtils.closeFinally(traceInputStream, e);
                                        throw e;
                                    }
                                    traceInputStream.close();
                                }
                            } catch (Exception e) {
                                // Any exception while opening or reading the trace is logged as a
                                // warning, and the exit is still logged without trace lines.
                                traceLines = emptyList;
                                AppLog.log(Log.WARN, "Exit", "the end's trace was not read", e);
                            }
                        }
                        // Appends the trace lines to the message through joinToString with an
                        // empty separator and the TextLambdas(17) transform.
                        String line = message.concat(CollectionUtils.joinToString(traceLines, "", null, null,
                                new TextLambdas(17), 30));
                        // Crashes, ANRs, low memory, failed starts and excessive resource use are
                        // logged as warnings, and all others as information.
                        if (ArrayUtils.toSet(new Integer[]{ApplicationExitInfo.REASON_CRASH, ApplicationExitInfo.REASON_CRASH_NATIVE,
                                ApplicationExitInfo.REASON_ANR, ApplicationExitInfo.REASON_INITIALIZATION_FAILURE,
                                ApplicationExitInfo.REASON_LOW_MEMORY, ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE}).contains(reason)) {
                            AppLog.log(Log.WARN, "Exit", line, null);
                        } else {
                            AppLog.log(Log.INFO, "Exit", line, null);
                        }
                    }
                    // The newest timestamp is taken over all reported exits, not just those
                    // logged, so the next run skips everything reported now.
                    Iterator iterator = exitInfos.iterator();
                    Long latest;
                    if (iterator.hasNext()) {
                        latest = ((ApplicationExitInfo) iterator.next()).getTimestamp();
                        while (iterator.hasNext()) {
                            Long next = ((ApplicationExitInfo) iterator.next()).getTimestamp();
                            if (latest.compareTo(next) < 0) {
                                latest = next;
                            }
                        }
                    } else {
                        latest = null;
                    }
                    // Nothing is written when the system reports no exits, and the stored value is
                    // written only when it grows.
                    if (latest != null) {
                        long latestValue = latest;
                        if (latestValue > seen) {
                            sharedPreferences.edit().putLong("seen", latestValue).apply();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11:
                    // Copies the given files into the cache through FileShareHelper and returns
                    // its result.
                    return FileShareHelper.copyToCache((Context) target, (ArrayList) argument);
                // Opens the system create-document picker for an openable file, suggesting the
                // "name" argument as the file title.
                case 12: {
                    Activity activity = (Activity) target;
                    ArgumentBundle callArgs = (ArgumentBundle) argument;
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT")
                            .addCategory("android.intent.category.OPENABLE");
                    String mime = (String) callArgs.argument("mime");
                    String type = null;
                    if (mime != null && mime.length() != 0) {
                        type = mime;
                    }
                    if (type == null) {
                        type = "*/*";
                    }
                    // The chosen location arrives later through onActivityResult with request code
                    // 7216.
                    activity.startActivityForResult(intent.setType(type)
                            .putExtra("android.intent.extra.TITLE", (String) callArgs.argument("name")), 7216);
                    return Unit.INSTANCE;
                }
                // Forwards the ready event's value to the hook's handler, doing nothing when no
                // handler is set.
                case 13: {
                    ButtonReadyHook hook = (ButtonReadyHook) target;
                    ReadyEvent event = (ReadyEvent) argument;
                    ReadyHandler handler = hook.handler;
                    if (handler != null) {
                        handler.onReady(event.value);
                    }
                    return Unit.INSTANCE;
                }
                // Adds a track for the given format to the muxer output and returns its index, or
                // null after reporting a MediaOutputException.
                case 14: {
                    TrackWriter writer = (TrackWriter) target;
                    MediaFormat mediaFormat = (MediaFormat) argument;
                    MuxerState state = (MuxerState) writer.state;
                    MediaOutput output = (MediaOutput) state.output;
                    // Requires the muxer state to be unreleased before any metadata or track is
                    // added.
                    StateChecks.require(!state.released);
                    int trackIndex;
                    try {
                        // The most negative float is passed as the default, so a result equal to
                        // it is taken as no capture rate and no metadata is written.
                        float captureRate = FormatUtils.getFloat(mediaFormat, "capture-rate", -3.4028235E38F);
                        if (captureRate != -3.4028235E38F) {
                            // Stores the rate as its IEEE 754 bits in big-endian order; for
                            // example 30.0f has bits 0x41F00000 and becomes the bytes 41 F0 00 00.
                            int bits = Float.floatToIntBits(captureRate);
                            byte[] bytes = {(byte) (bits >> 24), (byte) (bits >> 16),
                                    (byte) (bits >> 8), (byte) bits};
                            output.addMetadata(new MetadataEntry("com.android.capture.fps", bytes, 0, 23));
                        }
                        trackIndex = output.addTrack(FormatUtils.toTrackFormat(mediaFormat));
                    } catch (MediaOutputException e) {
                        // A failure from the metadata or the track is reported and turns into a
                        // null result instead of an exception.
                        ErrorReporter.report(e);
                        return null;
                    }
                    return trackIndex;
                }
                case 15:
                    ((ResultSink) ((ResultForwarder) target).target).success(argument);
                    return Unit.INSTANCE;
                // Chooses capture output sizes for a camera category; an empty CaptureSelection
                // comes back when the category has no limit, the camera reports no keys, no key is
                // shared, or no mode finds a fitting size.
                case 16: {
                    CaptureConfigurator configurator = (CaptureConfigurator) target;
                    CaptureRequest request = (CaptureRequest) argument;
                    String category = request.category;
                    CameraProps props = request.props;
                    SizeLimit limit = CaptureConfigurator.limitsFor(category);
                    CaptureSelection selection;
                    if (limit == null) {
                        selection = new CaptureSelection();
                    } else {
                        Set supportedKeys = props.getSupportedKeys();
                        if (supportedKeys.isEmpty()) {
                            selection = new CaptureSelection();
                        } else {
                            LinkedHashMap registry = CameraRegistry.entries;
                            Set cameraKeys = new LinkedHashSet<>();
                            // Collects each camera key whose table lists entries for this category
                            // in any group; a key whose groups lack the category or hold empty
                            // sets is left out.
                            for (Map.Entry entry : (Set<Map.Entry>) ((Map) CameraKeys.byKey.getValue()).entrySet()) {
                                CameraKey key = (CameraKey) entry.getKey();
                                KeyTable table = (KeyTable) entry.getValue();
                                ArrayList matches = new ArrayList<>();
                                for (Map group : (Collection<Map>) table.byGroup.values()) {
                                    Set groupKeys = (Set) group.get(category);
                                    if (groupKeys != null) {
                                        matches.addAll(groupKeys);
                                    }
                                }
                                if (!matches.isEmpty()) {
                                    cameraKeys.add(key);
                                }
                            }
                            // Only keys that the camera supports and that are known for the
                            // category go on.
                            Set sharedKeys = CollectionUtils.intersect(supportedKeys, cameraKeys);
                            if (sharedKeys.isEmpty()) {
                                selection = new CaptureSelection();
                            } else {
                                // Sizes the camera offers for the PRIVATE format go into a hash
                                // set so each mode's candidate sizes are checked quickly.
                                List formats = props.getFormats(ImageFormat.PRIVATE);
                                Iterable formatSizes = formats;
                                HashSet sizes = new HashSet<>(MapUtils.capacityFor(CollectionSizes.sizeOrDefault(formatSizes, 12)));
                                CollectionUtils.addAllTo(formatSizes, sizes);
                                OutputMode defaultMode = OutputMode.DEFAULT;
                                // Copies all output modes and keeps only OutputMode items, in
                                // their original order.
                                ArrayList allModes = new ArrayList<>(OutputMode.ALL);
                                ArrayList modes = new ArrayList<>();
                                int modeCount = allModes.size();
                                for (int index = 0; index < modeCount; index++) {
                                    Object item = allModes.get(index);
                                    if (item instanceof OutputMode) {
                                        modes.add(item);
                                    }
                                }
                                ArrayList picks = new ArrayList<>();
                                int candidateCount = modes.size();
                                for (int index = 0; index < candidateCount; index++) {
                                    OutputMode mode = (OutputMode) modes.get(index);
                                    List outputSizes = mode.outputSizes;
                                    // First output size the camera supports and the limit allows
                                    Size chosen = null;
                                    // Each mode's sizes are scanned in order and the first that
                                    // passes wins; for example with 1920x1080 then 1280x720, a
                                    // limit rejecting 1920x1080 gives the mode 1280x720.
                                    for (Object item : outputSizes) {
                                        Size size = (Size) item;
                                        if (sizes.contains(size) && limit.allows(size.getWidth(), size.getHeight())) {
                                            chosen = size;
                                            break;
                                        }
                                    }
                                    // Modes with no fitting size are left out of the map.
                                    if (chosen != null) {
                                        picks.add(new ValuePair(mode, chosen));
                                    }
                                }
                                Map selected = MapUtils.toMap(picks);
                                // An empty map also yields an empty selection, so a non-empty
                                // selection always carries at least one mode.
                                selection = selected.isEmpty() ? new CaptureSelection() : new CaptureSelection(sharedKeys, selected);
                            }
                        }
                    }
                    return selection;
                }
                // Reports the camera's current live value to the host's listener, using 0 when the
                // value is unset.
                case 17: {
                    PreviewHost host = (PreviewHost) target;
                    CameraHandle camera = (CameraHandle) argument;
                    IntListener listener = host.listener;
                    if (listener != null) {
                        Integer value = (Integer) camera.info().liveValue().getValue();
                        listener.invoke(value != null ? value.intValue() : 0);
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    Handler handler = (Handler) target;
                    Runnable task = (Runnable) argument;
                    // Cancels any pending post of the task on this handler and runs it at once on
                    // the calling thread, so it does not run a second time later.
                    handler.removeCallbacks(task);
                    task.run();
                    return Unit.INSTANCE;
                }
                case 19: {
                    Context context = (Context) target;
                    // Builds the preferences file path under the app's files directory; for
                    // example the name "settings" gives files/datastore/settings.preferences_pb.
                    String fileName = ((DataStoreSpec) argument).name.concat(".preferences_pb");
                    File filesDir = context.getApplicationContext().getFilesDir();
                    String relativePath = "datastore/".concat(fileName);
                    return new File(filesDir, relativePath);
                }
                case 20: {
                    ErrorRelay relay = (ErrorRelay) target;
                    Throwable error = (Throwable) argument;
                    // Fails the relay's channel with the given error.
                    relay.channel.fail(error);
                    return Unit.INSTANCE;
                }
                case 21: {
                    ((ResultHandler) target).invoke((Exception) argument);
                    return Unit.INSTANCE;
                }
                // Sends image bytes to the pending reply when one is still set; otherwise the
                // bytes are dropped.
                case 22: {
                    ImageRequest request = (ImageRequest) target;
                    byte[] bytes = (byte[]) argument;
                    MethodResult reply = request.result;
                    if (reply != null) {
                        reply.success(bytes);
                    }
                    return Unit.INSTANCE;
                }
                // Answers with error code "-1", the error's message or, lacking one, its toString,
                // and the cause's toString as details or null when there is no cause.
                case 23: {
                    ImageRequest request = (ImageRequest) target;
                    Throwable error = (Exception) argument;
                    MethodResult reply = request.result;
                    if (reply != null) {
                        String message = error.getMessage();
                        String text = message == null ? error.toString() : message;
                        Throwable cause = error.getCause();
                        reply.error("-1", text, cause != null ? cause.toString() : null);
                    }
                    return Unit.INSTANCE;
                }
                // Sends the scan outcome's payload to the pending reply when one is still set.
                case 24: {
                    CodeRequest request = (CodeRequest) target;
                    ScanOutcome outcome = (ScanOutcome) argument;
                    MethodResult reply = request.result;
                    if (reply != null) {
                        reply.success(outcome.payload());
                    }
                    return Unit.INSTANCE;
                }
                // Same error reply as kind 23, for a code request.
                case 25: {
                    CodeRequest request = (CodeRequest) target;
                    Throwable error = (Exception) argument;
                    MethodResult reply = request.result;
                    if (reply != null) {
                        String message = error.getMessage();
                        String text = message == null ? error.toString() : message;
                        Throwable cause = error.getCause();
                        reply.error("-1", text, cause != null ? cause.toString() : null);
                    }
                    return Unit.INSTANCE;
                }
                // Runs an action that reports its result through a success method reference bound
                // to the forwarder; an exception it throws is sent back as an error reply instead.
                case 26: {
                    ReplyingAction action = (ReplyingAction) target;
                    ResultForwarder resultCallback = (ResultForwarder) argument;
                    try {
                        action.invoke(new MethodReference(1, resultCallback, MethodResult.class, "success",
                                "success(Ljava/lang/Object;)V", 0, 0, 16));
                    } catch (Exception e) {
                        RecorderChannel.replyError(resultCallback, e);
                    }
                    return Unit.INSTANCE;
                }
                // Runs a supplier and sends its value as the success reply, with Unit.INSTANCE
                // turned into null; an Exception becomes an error reply, while an Error is not
                // caught here and propagates.
                case 27: {
                    ThrowingSupplier supplier = (ThrowingSupplier) target;
                    ResultForwarder resultCallback = (ResultForwarder) argument;
                    try {
                        Object result = supplier.invoke();
                        resultCallback.success(!Checks.areEqual(result, Unit.INSTANCE) ? result : null);
                    } catch (Exception e) {
                        RecorderChannel.replyError(resultCallback, e);
                    }
                    return Unit.INSTANCE;
                }
                // Sends an onConfigChanged event carrying the config extras merged with
                // sampleRate, numChannels and bitRate.
                case 28: {
                    RecorderChannel channel = (RecorderChannel) target;
                    ValuePair[] entries = new ValuePair[3];
                    RecorderConfig config = (RecorderConfig) argument;
                    ChannelBridge events = channel.events;
                    LinkedHashMap extras = config.extras;
                    entries[0] = new ValuePair("sampleRate", config.sampleRate);
                    entries[1] = new ValuePair("numChannels", config.numChannels);
                    entries[2] = new ValuePair("bitRate", config.bitRate);
                    events.send("onConfigChanged", MapUtils.merge(extras, MapUtils.mapOf(entries)), null);
                    return Unit.INSTANCE;
                }
                default: {
                    // Opens a private preferences file with the name given in argument.
                    return ((Context) target).getSharedPreferences((String) argument, Context.MODE_PRIVATE);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only gives the compiler a terminating
            // statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the task as target and the result callback as argument, the pair that kind 26 casts
     * them to.
     */
    public ActionRunner(ReplyingAction task, ResultForwarder resultCallback, RecorderChannel channel, int kind) {
        this.kind = kind;
        this.target = task;
        this.argument = resultCallback;
    }

    /**
     * General constructor; target and argument must have the types the chosen kind casts them to
     * when invoke runs.
     */
    public ActionRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is, checked or not.
        throw (T) thrown;
    }
}
