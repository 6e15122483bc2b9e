/*
 * Bundles several unrelated deferred tasks into one ThrowingSupplier: caseId picks the branch in
 * invoke, and first, second and third carry that branch's inputs, cast to the types it needs. The
 * branches mark a distributor row acknowledged, report an error, start or restart an audio
 * recording, build and start an audio router once, log the audio mode for an incoming call, launch
 * a document picker, copy files out to content URIs, and open a web login screen. Anything thrown
 * inside, checked or not, leaves invoke unchanged through sneakyRethrow.
 */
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

public final class MultiTaskAction implements ThrowingSupplier {

    /**
     * Selects the branch in invoke; any value other than 0 to 8 runs the web-login default branch.
     */
    public final int caseId;
    /**
     * Inputs for the chosen branch; their types and roles change with caseId, so a mismatch only
     * shows as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke() {
        try {
            String modeName;
            boolean written;
            switch (this.caseId) {
                case 1:
                    // One single-element argument array binds the distributor name for all three
                    // statements.
                    String[] distributorArgs = {(String) this.second};
                    SQLiteDatabase database = (SQLiteDatabase) this.first;
                    DistributorRecord distributorRecord = (DistributorRecord) this.third;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("ack", 1);
                    database.update("distributors", contentValues, "distributor = ?", distributorArgs);
                    // Order matters: the fallback rows are read into the record before the delete
                    // removes them; the Integer returned is the number of rows deleted.
                    distributorRecord.result = QueryHelper.query("fallback_from = ?", distributorArgs, database);
                    return Integer.valueOf(database.delete("distributors", "fallback_from = ?", distributorArgs));
                case 8: {
                    ErrorReporter errorReporter = (ErrorReporter) this.first;
                    String code = (String) this.second;
                    Exception exception = (Exception) this.third;
                    // A null exception sends a null message instead of failing.
                    errorReporter.error(code, exception != null ? exception.getMessage() : null, null);
                    return Unit.INSTANCE;
                }
                case 7: {
                    RecordingManager recordingManager = (RecordingManager) this.first;
                    RecordingSession recordingSession = (RecordingSession) this.third;
                    Callback callback = (Callback) this.second;
                    try {
                        RecordingController controller = recordingManager.controller;
                        RecordingStartCallback onResult = new RecordingStartCallback(16, callback, recordingManager);
                        // With a recording already current, that one is stopped first and the new
                        // session starts through the queued call; otherwise it begins at once.
                        if (controller.current != null) {
                            controller.stop(false, new QueuedCall(controller, recordingSession, onResult, 3));
                        } else {
                            controller.begin(recordingSession, onResult);
                        }
                    } catch (Exception e) {
                        // Setup failures go to the caller's callback instead of propagating.
                        RecordingManager.reportFailure(callback, e);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    RecordingController recordingController = (RecordingController) this.first;
                    RecordingState recordingState = (RecordingState) this.third;
                    RecordingStartCallback resultCallback = (RecordingStartCallback) this.second;
                    Unit unit;
                    // The state is stale when the controller has moved on, so the callback
                    // completes with null and nothing is started.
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
                                // The manager and the newly started session are handed to the main
                                // thread through a DeferredAction.
                                MainThreadRunner.run(new DeferredAction(28, manager, started));
                            }
                            // The state keeps the started session so the next restart compares
                            // against it; the callback below runs only after this, the listener
                            // and the RECORD phase all succeed.
                            recordingState.session = started;
                            recordingController.listener.onStarted(started);
                            recordingController.setPhase(recordingState, RecordingPhase.RECORD);
                        } catch (Exception e) {
                            // current is cleared before finishing so this failed state no longer
                            // counts as active; the DeferredAction passed along wraps the callback
                            // and the error.
                            recordingController.current = null;
                            RecordingController.finishWithDefaults(recordingController, recordingState, false, null,
                                    new DeferredAction(21, resultCallback, e), 6);
                            return Unit.INSTANCE;
                        }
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
                    // The router is built only on the first call and cached in
                    // sessionState.router; later calls reuse it.
                    if (router == null) {
                        Handler handler = sessionState.handler;
                        RouteEvents routeEvents = new RouteEvents(1);
                        int sdk = Build.VERSION.SDK_INT;
                        Context appContext = sessionState.context;
                        // Android 12 (API 31) and later route through CommunicationDeviceRouter
                        // with a DeviceChangeWatcher; older versions get LegacyAudioRouter, which
                        // also takes the AudioManager and handler.
                        if (sdk >= Build.VERSION_CODES.S) {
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
                    // start and the first update with items happen once; later calls leave the
                    // started router as it is.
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
                    String detail = (String) this.second;
                    String callId = callAddedEvent.id;
                    int mode = audioManager.getMode();
                    // A mode outside the AudioManager constants gets a numbered label.
                    switch (mode) {
                        case AudioManager.MODE_NORMAL:
                            modeName = "normal";
                            break;
                        case AudioManager.MODE_RINGTONE:
                            modeName = "ringtone";
                            break;
                        case AudioManager.MODE_IN_CALL:
                            modeName = "in a phone call";
                            break;
                        case AudioManager.MODE_IN_COMMUNICATION:
                            modeName = "in communication";
                            break;
                        case AudioManager.MODE_CALL_SCREENING:
                            modeName = "call screening";
                            break;
                        case AudioManager.MODE_CALL_REDIRECT:
                            modeName = "call redirect";
                            break;
                        case AudioManager.MODE_COMMUNICATION_REDIRECT:
                            modeName = "communication redirect";
                            break;
                        default:
                            modeName = VersionFormatter.format(mode, "mode ");
                            break;
                    }
                    // Logged at level 4 under tag CallTelecom, e.g. "ring <id> came in with the
                    // audio mode normal; " followed by detail.
                    AppLog.log(4, "CallTelecom",
                            VersionFormatter.concat("ring ", callId, " came in with the audio mode ", modeName, "; ").append(detail)
                                    .toString(),
                            null);
                    return Unit.INSTANCE;
                case 4: {
                    Activity pickerActivity = (Activity) this.first;
                    ArgumentBundle pickerArgs = (ArgumentBundle) this.third;
                    List mimeTypes = (List) this.second;
                    // ALLOW_MULTIPLE is true only when the multiple argument equals Boolean.TRUE;
                    // a missing or other value gives false.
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
                    // The chosen documents come back to the activity's onActivityResult under
                    // request code 7214.
                    pickerActivity.startActivityForResult(typedIntent, 7214);
                    return Unit.INSTANCE;
                }
                case 2: {
                    Context writeContext = (Context) this.first;
                    Uri targetUri = (Uri) this.third;
                    File sourceFile = (File) this.second;
                    // Mode wt opens for writing with truncation, so an existing document is
                    // replaced, not appended to; the getClass call after it throws
                    // NullPointerException if the resolver returned null.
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
                        sourceStream.close();
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseUtils.closeSuppressed(targetStream, failure);
                        }
                    }
                    targetStream.close();
                    // TRUE is returned only after both streams closed without error; any failure
                    // leaves through the outer rethrow instead.
                    return Boolean.TRUE;
                }
                case 3:
                    Uri uri = (Uri) this.first;
                    Context saveContext = (Context) this.third;
                    List<FileEntry> entries = (List) this.second;
                    // New documents are created under the tree's root document.
                    String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                    Uri treeDocumentUri = DocumentsContract.buildDocumentUriUsingTree(uri, treeDocumentId);
                    ContentResolver contentResolver = saveContext.getContentResolver();
                    // One flag per entry, in entry order, so the caller can pair each result with
                    // its file.
                    ArrayList<Boolean> writtenFlags = new ArrayList<Boolean>(CollectionSizes.sizeOrDefault(entries, 10));
                    for (FileEntry fileEntry : entries) {
                        File file = fileEntry.file;
                        String displayName = fileEntry.displayName;
                        String mimeType = fileEntry.mimeType;
                        try {
                            // A null from createDocument or openOutputStream fails the getClass
                            // check, and that NullPointerException is caught below as a failed
                            // write for this entry only.
                            Uri document = DocumentsContract.createDocument(contentResolver, treeDocumentUri, mimeType, displayName);
                            document.getClass();
                            OutputStream documentStream = contentResolver.openOutputStream(document, "wt");
                            documentStream.getClass();
                            try {
                                FileInputStream fileStream = new FileInputStream(file);
                                try {
                                    StreamUtils.copy(fileStream, documentStream);
                                } catch (Throwable copyFailure) {
                                    CloseUtils.closeSuppressed(fileStream, copyFailure);
                                    throw copyFailure;
                                }
                                fileStream.close();
                            } catch (Throwable failure) {
                                try {
                                    throw failure;
                                } finally {
                                    CloseUtils.closeSuppressed(documentStream, failure);
                                }
                            }
                            documentStream.close();
                            written = true;
                        } catch (Exception e) {
                            // The failure is logged by exception class name only, marked false,
                            // and the loop moves on to the next entry.
                            AppLog.log(5, "FilePick", "Save into the picked folder: ".concat(e.getClass().getSimpleName()), null);
                            written = false;
                        }
                        writtenFlags.add(Boolean.valueOf(written));
                    }
                    treeDocumentId.getClass();
                    // Folder name: the tree id without its volume prefix and anything up to the first '/'
                    int colon = StringSearch.indexOf(treeDocumentId, ':');
                    // E.g. primary:Music/Albums gives Music/Albums, then Albums; primary: alone
                    // leaves an empty path, so the whole tree id is used.
                    String path = colon == -1 ? treeDocumentId : treeDocumentId.substring(colon + 1, treeDocumentId.length());
                    int slash = StringSearch.indexOf(path, '/');
                    if (slash != -1) {
                        path = path.substring(slash + 1, path.length());
                    }
                    String folderName = path.length() != 0 ? path : treeDocumentId;
                    // The result pairs the folder name with the per-entry written flags.
                    return CommandArgs.of(new ValuePair("folder", folderName), new ValuePair("written", writtenFlags));
                default: {
                    Activity activity = (Activity) this.first;
                    ArgumentBundle argumentBundle = (ArgumentBundle) this.second;
                    Context context = (Context) this.third;
                    WebAuth.prepare();
                    try {
                        Intent loginIntent = new Intent(context, WebLoginActivity.class);
                        Intent withUrl = loginIntent.putExtra("url", (String) argumentBundle.get("url"));
                        Intent withUserAgent = withUrl.putExtra("userAgent", (String) argumentBundle.get("userAgent"));
                        Intent withPattern = withUserAgent.putExtra("pattern", (String) argumentBundle.get("pattern"));
                        Intent withTitle = withPattern.putExtra("title", (String) argumentBundle.get("title"));
                        List required = (List) argumentBundle.get("required");
                        // Missing required or optional lists become empty string-list extras, not
                        // absent ones; each list is copied into a new ArrayList for
                        // putStringArrayListExtra.
                        List emptyList = EmptyValues.LIST;
                        Intent withRequired = withTitle.putStringArrayListExtra("required",
                                new ArrayList(required != null ? required : emptyList));
                        List optional = (List) argumentBundle.get("optional");
                        activity.startActivity(withRequired.putStringArrayListExtra("optional",
                                new ArrayList(optional != null ? optional : emptyList)));
                        return Unit.INSTANCE;
                    } catch (Throwable launchFailure) {
                        ChannelBridge channelBridge = WebAuth.channel;
                        if (channelBridge != null) {
                            channelBridge.send("back", null, null);
                        }
                        throw launchFailure;
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyRethrow throws before it can return, so this throw is never reached; it only
            // lets the block end in a throw under Java's flow rules.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Parameter order is first, third, second, then caseId, which differs from the field order.
     */
    public MultiTaskAction(Object first, Object third, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes caseId 1: database in first, distributor name in second, record in third.
     */
    public MultiTaskAction(String distributor, SQLiteDatabase database, DistributorRecord distributorRecord, QueryHelper queryHelper) {
        this.caseId = 1;
        this.second = distributor;
        this.first = database;
        this.third = distributorRecord;
    }

    /**
     * Fixes caseId 8 with the reporter, the code and an optional exception.
     */
    public MultiTaskAction(ErrorReporter errorReporter, String code, Exception exception) {
        this.caseId = 8;
        this.first = errorReporter;
        this.second = code;
        this.third = exception;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
