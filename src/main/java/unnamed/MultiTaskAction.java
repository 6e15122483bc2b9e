package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import net.ralvelor.weft.WebLoginActivity;

/**
 * One supplier whose work is chosen by caseId. first, second and third hold that case's arguments,
 * and each case casts them to its own types.
 */
public final class MultiTaskAction implements ThrowingSupplier {

    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        // Anything thrown, checked exceptions included, leaves invoke unchanged through
        // sneakyRethrow.
        try {
            String str;
            boolean z;
            switch (this.caseId) {
                case 1:
                    // Marks the distributor acknowledged. Its fallback rows are read into the
                    // record before they are deleted, because reading them after the delete would
                    // find nothing. Returns the number of rows deleted.
                    String[] strArr = {(String) this.second};
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) this.first;
                    DistributorRecord distributorRecord = (DistributorRecord) this.third;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("ack", 1);
                    sQLiteDatabase.update("distributors", contentValues, "distributor = ?", strArr);
                    distributorRecord.result = QueryHelper.query("fallback_from = ?", strArr, sQLiteDatabase);
                    return Integer.valueOf(sQLiteDatabase.delete("distributors", "fallback_from = ?", strArr));
                case 8: {
                    ErrorReporter errorReporter = (ErrorReporter) this.first;
                    String code = (String) this.second;
                    Exception exc = (Exception) this.third;
                    // Sends the exception's message, or null when no exception was given.
                    errorReporter.error(code, exc != null ? exc.getMessage() : null, null);
                    return Unit.INSTANCE;
                }
                case 7: {
                    RecordingManager recordingManager = (RecordingManager) this.first;
                    RecordingSession recordingSession = (RecordingSession) this.third;
                    Callback callback = (Callback) this.second;
                    try {
                        RecordingController controller = recordingManager.controller;
                        RecordingStartCallback onResult = new RecordingStartCallback(16, callback, recordingManager);
                        // A recording already in progress is stopped first, and this session is
                        // queued to begin once the stop completes. Otherwise it begins at once.
                        if (controller.current != null) {
                            controller.stop(false, new QueuedCall(controller, recordingSession, onResult, 3));
                        } else {
                            controller.begin(recordingSession, onResult);
                        }
                    } catch (Exception e) {
                        // Failures reach the callback instead of propagating from this case.
                        RecordingManager.reportFailure(callback, e);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    RecordingController recordingController = (RecordingController) this.first;
                    RecordingState recordingState = (RecordingState) this.third;
                    RecordingStartCallback resultCallback = (RecordingStartCallback) this.second;
                    Unit unit;
                    // This state is no longer the current one, so it completes with null and
                    // nothing is started.
                    if (recordingController.current != recordingState) {
                        resultCallback.invoke(null);
                        unit = Unit.INSTANCE;
                    } else {
                        try {
                            RecordingSession started = recordingState.recorder.start();
                            RecordingSession previous = recordingState.session;
                            // Tell the manager when the started session's parameters differ from the previous ones
                            if (started.sampleRate != previous.sampleRate || started.channelCount != previous.channelCount
                                    || started.encoding != previous.encoding) {
                                RecordingManager manager = (RecordingManager) recordingController.managerRef.value;
                                MainThreadRunner.run(new DeferredAction(28, manager, started));
                            }
                            // Replaced only after the comparison above, which needs the previous
                            // session.
                            recordingState.session = started;
                            recordingController.listener.onStarted(started);
                            recordingController.setPhase(recordingState, RecordingPhase.RECORD);
                        } catch (Exception e) {
                            // current is cleared before finishing, so the failed state is no
                            // longer the active one. The error reaches resultCallback through the
                            // deferred action.
                            recordingController.current = null;
                            RecordingController.finishWithDefaults(recordingController, recordingState, false, null,
                                    new DeferredAction(21, resultCallback, e), 6);
                            return Unit.INSTANCE;
                        }
                        // Reached only when the start succeeded.
                        resultCallback.invoke(null);
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
                case 5: {
                    AudioSessionState sessionState = (AudioSessionState) this.first;
                    SessionConfig sessionConfig = (SessionConfig) this.third;
                    List items = ((SessionRequest) this.second).items;
                    AudioRouter router = sessionState.router;
                    // The router is built at most once per session state and reused afterwards.
                    if (router == null) {
                        Handler handler = sessionState.handler;
                        RouteEvents routeEvents = new RouteEvents(1);
                        int sdk = Build.VERSION.SDK_INT;
                        Context appContext = sessionState.context;
                        // API 31 and above get the communication-device router. Older releases get
                        // the legacy router with its own device watcher.
                        if (sdk >= 31) {
                            RouteOptions routeOptions = new RouteOptions(3, false);
                            AudioManager systemService = (AudioManager) appContext.getSystemService("audio");
                            DeviceSelector deviceSelector = new DeviceSelector(7);
                            DevicePriority devicePriority = new DevicePriority(6);
                            AudioStateMonitor monitor = new AudioStateMonitor(appContext, routeOptions, systemService,
                                    deviceSelector, devicePriority, routeEvents);
                            DeviceChangeWatcher watcher = new DeviceChangeWatcher(systemService, handler, routeOptions);
                            router = new CommunicationDeviceRouter(appContext, routeEvents, watcher, routeOptions, items,
                                    monitor);
                        } else {
                            RouteOptions routeOptions = new RouteOptions(3, false);
                            AudioManager systemService = (AudioManager) appContext.getSystemService("audio");
                            DeviceSelector deviceSelector = new DeviceSelector(7);
                            DevicePriority devicePriority = new DevicePriority(6);
                            AudioStateMonitor monitor = new AudioStateMonitor(appContext, routeOptions, systemService,
                                    deviceSelector, devicePriority, routeEvents);
                            LegacyDeviceWatcher watcher = new LegacyDeviceWatcher(systemService, handler);
                            router = new LegacyAudioRouter(appContext, routeEvents, routeOptions, items, systemService,
                                    monitor, handler, watcher);
                        }
                        AudioSessionState.attach(router, sessionConfig);
                        router.setListener(new RouteChangeHandler(17));
                        sessionState.router = router;
                    }
                    // start and the first update run only once, even if this case is invoked
                    // again.
                    if (!sessionState.started) {
                        router.start();
                        router.update(items);
                        sessionState.started = true;
                    }
                    return Unit.INSTANCE;
                }
                case 0:
                    CallAddedEvent callAddedEvent = (CallAddedEvent) this.first;
                    AudioManager audioManager = (AudioManager) this.third;
                    String str2 = (String) this.second;
                    String str3 = callAddedEvent.id;
                    int mode = audioManager.getMode();
                    // Values 0 to 6 are the AudioManager mode constants. Any other value gets a
                    // numbered label.
                    switch (mode) {
                        case 0:
                            str = "normal";
                            break;
                        case 1:
                            str = "ringtone";
                            break;
                        case 2:
                            str = "in a phone call";
                            break;
                        case 3:
                            str = "in communication";
                            break;
                        case 4:
                            str = "call screening";
                            break;
                        case 5:
                            str = "call redirect";
                            break;
                        case 6:
                            str = "communication redirect";
                            break;
                        default:
                            str = VersionFormatter.format(mode, "mode ");
                            break;
                    }
                    AppLog.log(4, "CallTelecom",
                            VersionFormatter.concat("ring ", str3, " came in with the audio mode ", str, "; ").append(str2)
                                    .toString(),
                            null);
                    return Unit.INSTANCE;
                case 4: {
                    Activity pickerActivity = (Activity) this.first;
                    ArgumentBundle pickerArgs = (ArgumentBundle) this.third;
                    List mimeTypes = (List) this.second;
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT")
                            .addCategory("android.intent.category.OPENABLE")
                            .putExtra("android.intent.extra.ALLOW_MULTIPLE",
                                    Equality.areEqual(pickerArgs.get("multiple"), Boolean.TRUE));
                    String single = (String) (mimeTypes.size() == 1 ? mimeTypes.get(0) : null);
                    Intent typedIntent = intent.setType(single == null ? "*/*" : single);
                    if (mimeTypes.size() > 1) {
                        typedIntent.putExtra("android.intent.extra.MIME_TYPES",
                                (String[]) ((Collection) mimeTypes).toArray(new String[0]));
                    }
                    // The picker's result comes back under request code 7214.
                    pickerActivity.startActivityForResult(typedIntent, 7214);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Context writeContext = (Context) this.first;
                    Uri targetUri = (Uri) this.third;
                    File sourceFile = (File) this.second;
                    // "wt" truncates the target before writing, so a shorter source leaves no old
                    // bytes behind. getClass() throws if the stream is null.
                    OutputStream targetStream = writeContext.getContentResolver().openOutputStream(targetUri, "wt");
                    targetStream.getClass();
                    try {
                        FileInputStream sourceStream = new FileInputStream(sourceFile);
                        try {
                            StreamUtils.copy(sourceStream, targetStream);
                        } catch (Throwable copyFailure) {
                            CloseUtils.closeSuppressed(sourceStream, copyFailure);
                            throw copyFailure;
                        }
                        // The source is closed before the target. On failure both are closed, and
                        // the original throwable is kept with close errors suppressed onto it.
                        sourceStream.close();
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseUtils.closeSuppressed(targetStream, failure);
                        }
                    }
                    targetStream.close();
                    // TRUE is returned only after the whole copy and both closes succeed.
                    return Boolean.TRUE;
                }
                case 3:
                    Uri uri = (Uri) this.first;
                    Context context2 = (Context) this.third;
                    List<FileEntry> list3 = (List) this.second;
                    String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                    Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId);
                    ContentResolver contentResolver = context2.getContentResolver();
                    // Holds one result per entry, in the input order.
                    ArrayList<Boolean> arrayList = new ArrayList<Boolean>(CollectionSizes.sizeOrDefault(list3, 10));
                    for (FileEntry fileEntry : list3) {
                        File file = (File) fileEntry.file;
                        String str4 = (String) fileEntry.displayName;
                        String str5 = (String) fileEntry.mimeType;
                        // A failure on one file is logged and recorded as false, and the remaining
                        // files are still written.
                        try {
                            Uri createDocument = DocumentsContract.createDocument(contentResolver, buildDocumentUriUsingTree, str5, str4);
                            // Throws if the provider returned no document.
                            createDocument.getClass();
                            OutputStream openOutputStream = contentResolver.openOutputStream(createDocument, "wt");
                            openOutputStream.getClass();
                            try {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                try {
                                    StreamUtils.copy(fileInputStream, openOutputStream);
                                } catch (Throwable th2) {
                                    CloseUtils.closeSuppressed(fileInputStream, th2);
                                    throw th2;
                                }
                                fileInputStream.close();
                            } catch (Throwable th4) {
                                try {
                                    throw th4;
                                } finally {
                                    CloseUtils.closeSuppressed(openOutputStream, th4);
                                }
                            }
                            openOutputStream.close();
                            z = true;
                        } catch (Exception e) {
                            AppLog.log(5, "FilePick", "Save into the picked folder: ".concat(e.getClass().getSimpleName()), null);
                            z = false;
                        }
                        arrayList.add(Boolean.valueOf(z));
                    }
                    treeDocumentId.getClass();
                    // Folder name: the tree id without its volume prefix and anything up to the first '/'
                    int indexOf = StringSearch.indexOf(treeDocumentId, ':');
                    String substring = indexOf == -1 ? treeDocumentId : treeDocumentId.substring(indexOf + 1, treeDocumentId.length());
                    int indexOf2 = StringSearch.indexOf(substring, '/');
                    if (indexOf2 != -1) {
                        substring = substring.substring(indexOf2 + 1, substring.length());
                    }
                    // For example, "primary:Music/Podcasts" gives "Podcasts". If nothing is left,
                    // as with "primary:Music/", the full tree id is used.
                    String folderName = substring.length() != 0 ? substring : treeDocumentId;
                    return CommandArgs.of(new Pair2("folder", folderName), new Pair2("written", arrayList));
                default: {
                    Activity activity = (Activity) this.first;
                    ArgumentBundle argumentBundle = (ArgumentBundle) this.second;
                    Context context = (Context) this.third;
                    // Runs before the login screen is launched.
                    WebAuth.prepare();
                    try {
                        Intent intent2 = new Intent(context, WebLoginActivity.class);
                        Intent putExtra = intent2.putExtra("url", (String) argumentBundle.get("url"));
                        Intent putExtra2 = putExtra.putExtra("userAgent", (String) argumentBundle.get("userAgent"));
                        Intent putExtra3 = putExtra2.putExtra("pattern", (String) argumentBundle.get("pattern"));
                        Intent putExtra4 = putExtra3.putExtra("title", (String) argumentBundle.get("title"));
                        List list = (List) argumentBundle.get("required");
                        // A missing "required" or "optional" list is sent as an empty list.
                        List list2 = EmptyValues.LIST;
                        Intent withRequired = putExtra4.putStringArrayListExtra("required",
                                new ArrayList(list != null ? list : list2));
                        List optional = (List) argumentBundle.get("optional");
                        activity.startActivity(withRequired.putStringArrayListExtra("optional",
                                new ArrayList(optional != null ? optional : list2)));
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        // If the launch fails, "back" is sent over the channel when one exists,
                        // and then the error is rethrown.
                        ChannelBridge channelBridge = WebAuth.channel;
                        if (channelBridge != null) {
                            channelBridge.send("back", null, null);
                        }
                        throw th;
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * The second argument goes into third and the third into second. Callers must pass them in
     * this order.
     */
    public MultiTaskAction(Object obj, Object obj2, Object obj3, int i) {
        this.caseId = i;
        this.first = obj;
        this.third = obj2;
        this.second = obj3;
    }

    /**
     * Builds case 1: second is the distributor name, first the database, third the record that
     * receives the fallback rows.
     */
    public MultiTaskAction(String str, SQLiteDatabase sQLiteDatabase, DistributorRecord distributorRecord, QueryHelper queryHelper) {
        this.caseId = 1;
        this.second = str;
        this.first = sQLiteDatabase;
        this.third = distributorRecord;
    }

    /**
     * Builds case 8.
     */
    public MultiTaskAction(ErrorReporter errorReporter, String str, Exception exc) {
        this.caseId = 8;
        this.first = errorReporter;
        this.second = str;
        this.third = exc;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
