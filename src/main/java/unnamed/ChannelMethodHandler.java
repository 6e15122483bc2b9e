/*
 * Answers method calls from a ChannelBridge by method name, within one of two call sets fixed at
 * construction: module calls (install, start, use) or update calls (installQuietly, progress,
 * schedule, end, offer, ready, offerGone, install). invoke casts its two arguments to the call and
 * its result, runs the branch for the method, and returns Unit; a null or unknown method name gets
 * notImplemented. Module calls share ModuleLoader.addedPaths under the ModuleLoader lock. Update
 * calls read and write static state in UpdateBridge and LaunchState, so progress, schedule and end
 * affect one another across calls. Any throwable escapes unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.UpdateCheckJob;
import net.ralvelor.weft.UpdateService;

/**
 * Method-call handler: kind 0 serves the module calls, kind 1 the update calls.
 */
public final class ChannelMethodHandler implements Function2 {

    /**
     * Fixed per instance: 0 selects the module branch and any other value the update branch; the
     * two-argument constructor sets 0 and the three-argument one sets 1.
     */
    public final int kind;

    public final Context context;

    /**
     * The module branch passes it to the install reporter and listeners; the update branch sends a
     * held-back "opened" call through it.
     */
    public final ChannelBridge bridge;

    public ChannelMethodHandler(Context context, ChannelBridge bridge) {
        this.kind = 0;
        this.context = context;
        this.bridge = bridge;
    }

    /**
     * Builds the update-call handler (kind 1).
     */
    public ChannelMethodHandler(Context context, ChannelBridge bridge, Function0 noOp) {
        this.kind = 1;
        this.context = context;
        this.bridge = bridge;
    }

    /**
     * Casts p1 to the call and p2 to its result, so arguments of any other type fail with
     * ClassCastException before any work is done.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = this.context;
                    ChannelBridge bridge = this.bridge;
                    ArgumentBundle call = (ArgumentBundle) p1;
                    MethodResult result = (MethodResult) p2;
                    // Dereferencing both makes a null call or result fail here with
                    // NullPointerException, before any side effect.
                    call.getClass();
                    result.getClass();
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "install": {
                                String id = (String) call.argument("id");
                                ModuleInstallManager manager = InstallManagers.create(context);
                                // Module names use underscores where ids use hyphens, e.g. id
                                // "photo-tools" becomes "photo_tools"; a missing id makes this
                                // throw NullPointerException.
                                String moduleName = id.replace('-', '_');
                                Handler handler = new Handler(Looper.getMainLooper());
                                // An already-installed module is reported as "installed" at once
                                // with an empty map, and no install is started.
                                if (manager.installedModules().contains(moduleName)) {
                                    InstallReporter.report(handler, bridge, id, "installed", EmptyMap.INSTANCE);
                                } else {
                                    ListenerRef ref = new ListenerRef();
                                    InstallStateListener listener = new InstallStateListener(
                                            moduleName, manager, ref, handler, bridge, id, context);
                                    // Filled only after construction because the listener takes
                                    // the ref itself; InstallResultListener gets the same ref, so
                                    // both reach this listener through it.
                                    ref.listener = listener;
                                    // The listener is registered before startInstall, so it is in
                                    // place for the state changes of this request.
                                    manager.registerListener(listener);
                                    InstallRequest request = new InstallRequest();
                                    request.moduleNames.add(moduleName);
                                    manager.startInstall(new InstallRequest(request))
                                            .addListener(new InstallResultListener(manager, ref, handler, bridge, id));
                                }
                                // Answers null at once in both cases; the install outcome goes out
                                // separately, not through this result.
                                result.success(null);
                                break;
                            }
                            case "start": {
                                // Library lookup needs a BaseDexClassLoader; with any other loader
                                // dexLoader stays null and no probe counts as in the app.
                                ClassLoader classLoader = context.getClassLoader();
                                BaseDexClassLoader dexLoader;
                                if (classLoader instanceof BaseDexClassLoader) {
                                    dexLoader = (BaseDexClassLoader) classLoader;
                                } else {
                                    dexLoader = null;
                                }
                                List probes = (List) call.argument("probes");
                                // A missing probes argument acts as an empty list, giving an empty
                                // inApp.
                                List probeList = probes == null ? EmptyList.INSTANCE : probes;
                                File filesDir = context.getFilesDir();
                                String path = new File(filesDir, "modules").getPath();
                                ValuePair root = new ValuePair("root", path);
                                // Keeps the probes whose native library the app's class loader can find.
                                ArrayList inApp = new ArrayList<>();
                                for (Object probe : probeList) {
                                    String name = (String) probe;
                                    String libraryPath;
                                    if (dexLoader != null) {
                                        // Probe names are reduced to the form findLibrary takes,
                                        // e.g. "libfoo.so" loses "lib" to give "foo.so", then the
                                        // 3-character ".so" to give "foo".
                                        String libraryName = StringPrefixes.removePrefix(name, "lib");
                                        if (StringSuffixes.endsWith(libraryName, ".so", false)) {
                                            libraryName = libraryName.substring(0, libraryName.length() - 3);
                                        }
                                        libraryPath = dexLoader.findLibrary(libraryName);
                                    } else {
                                        libraryPath = null;
                                    }
                                    if (libraryPath != null) {
                                        inApp.add(probe);
                                    }
                                }
                                ValuePair inAppPair = new ValuePair("inApp", inApp);
                                // play counts as set only when the argument equals Boolean.TRUE,
                                // so a missing value leaves the installed list empty.
                                boolean play = Checks.areEqual(call.argument("play"), Boolean.TRUE);
                                Object installed = EmptyList.INSTANCE;
                                if (play) {
                                    Iterable modules = InstallManagers.create(context).installedModules();
                                    ArrayList names = new ArrayList<>(CollectionSizes.sizeOrDefault(modules, 10));
                                    installed = names;
                                    for (String module : (Iterable<String>) modules) {
                                        // Reverses the id mapping of install: "photo_tools" is
                                        // reported as "photo-tools".
                                        names.add(module.replace('_', '-'));
                                    }
                                }
                                // Replies with three pairs: root is the "modules" subdirectory of
                                // the files directory, inApp the matching probes, and installed
                                // the module ids, or an empty list when play is off.
                                result.success(CommandArgs.of(root, inAppPair, new ValuePair("installed", installed)));
                                break;
                            }
                            case "use": {
                                ModuleLoader moduleLoader = ModuleLoader.INSTANCE;
                                File file = new File((String) call.argument("dir"));
                                // The lock on ModuleLoader.INSTANCE covers both the addedPaths set
                                // and the class loader's path fields, so two "use" calls cannot
                                // rebuild them at once.
                                synchronized (moduleLoader) {
                                    // add returns false for a path already added, so the
                                    // reflection runs once per path and later calls just answer
                                    // success.
                                    if (ModuleLoader.addedPaths.add(file.getPath())) {
                                        // Puts the directory first among the class loader's native library paths.
                                        try {
                                            // A class loader that is not a BaseDexClassLoader
                                            // fails this cast, which the catch below handles like
                                            // any other failure.
                                            BaseDexClassLoader dexLoader = (BaseDexClassLoader) context.getClassLoader();
                                            Field pathListField = BaseDexClassLoader.class.getDeclaredField("pathList");
                                            pathListField.setAccessible(true);
                                            Object pathList = pathListField.get(dexLoader);
                                            Class pathListClass = pathList.getClass();
                                            Field directoriesField = pathListClass.getDeclaredField("nativeLibraryDirectories");
                                            directoriesField.setAccessible(true);
                                            List directories = (List) directoriesField.get(pathList);
                                            Field systemField = pathListClass.getDeclaredField("systemNativeLibraryDirectories");
                                            systemField.setAccessible(true);
                                            List systemDirectories = (List) systemField.get(pathList);
                                            // Removing first moves an existing entry to the front
                                            // instead of adding a second one, e.g. [a, dir, b]
                                            // becomes [dir, a, b].
                                            directories.remove(file);
                                            directories.add(0, file);
                                            // Elements are rebuilt from the app directories
                                            // followed by the system ones, so the system
                                            // directories come after every app directory, with the
                                            // new one first.
                                            ArrayList allDirectories = new ArrayList<>(directories);
                                            allDirectories.addAll(systemDirectories);
                                            Object elements;
                                            // From Android O the static makePathElements takes
                                            // only the directory list; on older versions it also
                                            // takes a File, passed null, and a list, passed empty;
                                            // invoke gets a null receiver because the method is
                                            // static.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                Method makePathElements = pathListClass.getDeclaredMethod("makePathElements",
                                                        List.class);
                                                makePathElements.setAccessible(true);
                                                elements = makePathElements.invoke(null, allDirectories);
                                            } else {
                                                Method makePathElements = pathListClass.getDeclaredMethod("makePathElements",
                                                        List.class, File.class, List.class);
                                                makePathElements.setAccessible(true);
                                                elements = makePathElements.invoke(null, allDirectories, null, new ArrayList<>());
                                            }
                                            // Replacing nativeLibraryPathElements is what makes
                                            // the change take effect, since library lookup walks
                                            // these elements rather than the directory lists.
                                            Field elementsField = pathListClass.getDeclaredField("nativeLibraryPathElements");
                                            elementsField.setAccessible(true);
                                            elementsField.set(pathList, elements);
                                        } catch (Throwable e) {
                                            // Undoing the add lets a later "use" with the same
                                            // path try again; the error is logged and then
                                            // rethrown, so the call fails instead of answering
                                            // success.
                                            ModuleLoader.addedPaths.remove(file.getPath());
                                            AppLog.log(Log.WARN, "WeftModules", "library path: " + e, null);
                                            throw e;
                                        }
                                    }
                                }
                                result.success(null);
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
                default: {
                    Context context = this.context;
                    ChannelBridge bridge = this.bridge;
                    ArgumentBundle call = (ArgumentBundle) p1;
                    MethodResult result = (MethodResult) p2;
                    Handler handler = UpdateBridge.handler;
                    call.getClass();
                    result.getClass();
                    String method = call.method;
                    if (method != null) {
                        switch (method) {
                            case "installQuietly":
                                // The install keeps the engine, as a download does, until "end" or
                                // until it fails.
                                UpdateBridge.downloading = true;
                                ((ChannelResult) result).runOn(MainThread.executor, "failed", () -> {
                                    try {
                                        return new QuietInstallTask(context, call, 4).invoke();
                                    } catch (Throwable failure) {
                                        // Clearing downloading before rethrowing undoes the flag
                                        // set above when the task fails, and the rethrow hands the
                                        // failure on to runOn.
                                        UpdateBridge.downloading = false;
                                        throw failure;
                                    }
                                });
                                break;
                            case "progress": {
                                // Each missing field falls back to a default: "" for title and
                                // text, 0 for done and max, false for locked.
                                String title = (String) call.argument("title");
                                UpdateBridge.title = title == null ? "" : title;
                                String text = (String) call.argument("text");
                                UpdateBridge.text = text != null ? text : "";
                                Integer done = (Integer) call.argument("done");
                                UpdateBridge.done = done != null ? done.intValue() : 0;
                                Integer max = (Integer) call.argument("max");
                                UpdateBridge.max = max != null ? max.intValue() : 0;
                                Boolean locked = (Boolean) call.argument("locked");
                                UpdateBridge.locked = locked != null ? locked.booleanValue() : false;
                                // Set on every progress call, even when the service start below
                                // fails.
                                UpdateBridge.downloading = true;
                                boolean shown;
                                // Three outcomes: a start already under way answers true without
                                // notifying, a running service gets notification 4209 rebuilt from
                                // the fields just stored, and otherwise the service is started in
                                // the foreground.
                                if (!UpdateBridge.serviceStarting) {
                                    if (UpdateService.running) {
                                        context.getSystemService(NotificationManager.class)
                                                .notify(4209, UpdateBridge.buildNotification(context));
                                        shown = true;
                                    } else {
                                        // The watchdog is armed, tagged "update", with the same
                                        // 21600000 value used for the check interval, before the
                                        // service start is tried.
                                        Watchdog.INSTANCE.arm(context, 21600000L, "update");
                                        try {
                                            // Set before the start call so progress calls that
                                            // arrive while the start is pending take the first
                                            // branch instead of starting it again.
                                            UpdateBridge.serviceStarting = true;
                                            ServiceStarter.startForeground(context, new Intent(context, UpdateService.class));
                                            // A successful start re-enables logging, so the next
                                            // refusal is logged again.
                                            UpdateBridge.refusalLogged = false;
                                            shown = true;
                                        } catch (Exception e) {
                                            UpdateBridge.serviceStarting = false;
                                            // A refusal is logged only once until a start
                                            // succeeds, however many progress calls fail in
                                            // between, and the call answers false.
                                            if (!UpdateBridge.refusalLogged) {
                                                AppLog.log(Log.WARN, "Updating", "download service refused", e);
                                            }
                                            UpdateBridge.refusalLogged = true;
                                            shown = false;
                                        }
                                    }
                                } else {
                                    shown = true;
                                }
                                result.success(shown);
                                break;
                            }
                            case "schedule": {
                                // enabled counts only when the argument equals Boolean.TRUE; any
                                // other value cancels job 4213.
                                boolean enabled = Checks.areEqual(call.argument("enabled"), Boolean.TRUE);
                                JobScheduler scheduler = context.getSystemService(JobScheduler.class);
                                if (!enabled) {
                                    scheduler.cancel(4213);
                                } else {
                                    JobInfo pendingJob = scheduler.getPendingJob(4213);
                                    // The job is rescheduled only when none is pending or its
                                    // interval differs from 21600000 ms, which is 6 h (6 × 3600 ×
                                    // 1000), so repeated calls keep the existing job.
                                    if (pendingJob == null || pendingJob.getIntervalMillis() != 21600000L) {
                                        ComponentName component = new ComponentName(context, UpdateCheckJob.class);
                                        // The job runs on any network and, being persisted,
                                        // survives device reboots.
                                        scheduler.schedule(
                                                new JobInfo.Builder(4213, component)
                                                        .setPeriodic(21600000L)
                                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                                        .setPersisted(true)
                                                        .build()
                                        );
                                        AppLog.log(Log.INFO, "Updating", "check every 6 h scheduled", null);
                                    }
                                }

                                // Whatever enabled is, this call also marks the UI attached and
                                // delivers a held-back "opened" once, through this handler's
                                // bridge.
                                LaunchState.uiAttached = true;
                                if (LaunchState.openedPending) {
                                    LaunchState.openedPending = false;
                                    bridge.invokeMethod("opened", null, null);
                                }

                                // checked is set before the channel test, so with no channel this
                                // call sends no "check", and a later schedule call skips it while
                                // checked stays true.
                                if (UpdateBridge.pendingCompletion != null && !UpdateBridge.checked) {
                                    UpdateBridge.checked = true;
                                    ChannelBridge mainChannel = UpdateBridge.channel;
                                    if (mainChannel != null) {
                                        mainChannel.invokeMethod("check", null, new ReplyCallback(2));
                                    }
                                }
                                result.success(null);
                                break;
                            }
                            case "end":
                                // Clears the stored update state and cancels notification 4210
                                // before replying.
                                UpdateBridge.clear(context);
                                context.getSystemService(NotificationManager.class).cancel(4210);
                                // Replying before killIfUnused lets the answer go out before the
                                // process may end.
                                result.success(null);
                                // The download kept the process; with it over, the process ends
                                // unless something else needs it.
                                EngineStarter.killIfUnused(context);
                                break;
                            case "offer": {
                                NotificationBuilder builder = UpdateBridge.offerBuilder(context);
                                String title = (String) call.argument("title");
                                // Title and text pass through limitLength, and FLAG_AUTO_CANCEL
                                // makes a tap dismiss the notification.
                                builder.contentTitle = NotificationBuilder.limitLength(title == null ? "" : title);
                                String text = (String) call.argument("text");
                                builder.contentText = NotificationBuilder.limitLength(text != null ? text : "");
                                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                // "recommendation" is the value of
                                // Notification.CATEGORY_RECOMMENDATION.
                                builder.category = "recommendation";
                                Notification notification = builder.build();
                                // Posted under id 4213, the id that offerGone cancels.
                                context.getSystemService(NotificationManager.class).notify(4213, notification);
                                result.success(null);
                                break;
                            }
                            case "ready": {
                                String title = (String) call.argument("title");
                                String text = (String) call.argument("text");
                                // A missing title or text becomes "" before the install result is
                                // shown.
                                UpdateBridge.showInstallResult(context, title == null ? "" : title, text != null ? text : "");
                                result.success(null);
                                break;
                            }
                            case "offerGone":
                                // Removes only the notification posted by offer; job 4213 is
                                // unaffected, because job ids and notification ids are separate.
                                context.getSystemService(NotificationManager.class).cancel(4213);
                                result.success(null);
                                break;
                            case "install": {
                                MainActivity activity = MainActivity.currentActivity;
                                // A missing path makes the File constructor throw
                                // NullPointerException.
                                File file = new File((String) call.argument("path"));
                                // The answer is whatever openFile returns for the file, opened as
                                // an Android package archive through the current activity.
                                result.success(
                                        FileShareHelper.openFile(context, activity, file, "application/vnd.android.package-archive"));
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
            }
        } catch (Throwable error) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    /**
     * The cast to T is erased, so thrown leaves unchanged, and T is inferred as RuntimeException
     * at the call site, which needs no throws clause; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
