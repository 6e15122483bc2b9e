/*
 * Wraps one deferred action as a Runnable whose integer kind decides, when it runs, which of many
 * unrelated operations to apply to the target and argument it was built with. Both objects are
 * held untyped and cast inside the chosen branch, so the caller must pair each kind with the types
 * that branch expects, or run throws ClassCastException. The branches cover camera teardown, audio
 * source and routing changes, result delivery, listener and entry bookkeeping, and reminder
 * handling. Kind 16 builds a kind 17 task itself and posts it to the main thread. Any kind outside
 * 0 to 28 takes the default branch.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.valsaza.webrtc.audio.AudioSwitchManager;
import com.valsaza.webrtc.utils.AnyThreadResult;
import com.valsaza.webrtc.utils.AnyThreadSink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import net.ralvelor.weft.MainActivity;

public final class TaskRunnable implements Runnable {
    /**
     * Second operand, cast per kind; it is often the listener, completer or value handed to the
     * target.
     */
    public final Object argument;
    /**
     * Selects the branch in run: values 0 to 28 each have a case, and any other value goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on, cast per kind.
     */
    public final Object target;

    /**
     * Stores the three values without checks, so a wrong pairing of kind and objects only shows up
     * when run casts them.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Stops the camera components once, shuts down the worker thread and completes the request.
    private final void stopAndRelease() {
        CameraWorker cameraWorker = (CameraWorker) this.target;
        Completer completer = (Completer) this.argument;
        CameraComponents components = cameraWorker.components;
        // The getAndSet makes the component teardown happen at most once; a repeated run skips to
        // the thread shutdown and still completes the completer.
        if (!components.closed.getAndSet(true)) {
            FrameBuffer frameBuffer = components.frameBuffer;
            // The getClass call only forces a null check, so a missing frame buffer throws
            // NullPointerException here.
            frameBuffer.getClass();
            // Marks the buffer inactive before taking its lock, then resets the current frame, the
            // count and the queued frames together under the lock.
            frameBuffer.active = false;
            synchronized (frameBuffer.lock) {
                frameBuffer.current = null;
                frameBuffer.count = 0;
                frameBuffer.frames.clear();
            }
            PresenceSource presenceSource = components.presenceSource;
            presenceSource.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // Only the caller that finds collecting still true cancels and clears the job; a
            // second stop sees false and skips this.
            if (presenceSource.collecting.compareAndSet(true, false)) {
                CollectionJob collectionJob = presenceSource.collectJob;
                if (collectionJob != null) {
                    Jobs.cancel(collectionJob);
                }
                presenceSource.collectJob = null;
            }
            // Checking isInitialized before getValue means a repository that was never created is
            // not created here just to be shut down.
            if (components.repository.isInitialized()) {
                CameraRepository repository = (CameraRepository) components.repository.getValue();
                synchronized (repository.lock) {
                    // A repository that is already closed throws IllegalStateException, which
                    // leaves run before the completer below is reached.
                    if (repository.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((SessionManager) repository.config.sessionManager.get()).shutdown();
                    repository.closed = true;
                }
            }
        }
        // Workers without a handler thread skip this; a SerialExecutor has its delegate shut down
        // under its lock before the thread quits.
        if (cameraWorker.handlerThread != null) {
            Executor executor = cameraWorker.executor;
            if (executor instanceof SerialExecutor) {
                SerialExecutor serialExecutor = (SerialExecutor) executor;
                synchronized (serialExecutor.lock) {
                    if (!serialExecutor.delegate.isShutdown()) {
                        serialExecutor.delegate.shutdown();
                    }
                }
            }
            cameraWorker.handlerThread.quit();
        }
        // Completes with null only after every step above returns; an exception in any of them
        // means this line is never reached.
        completer.complete(null);
    }

    // Hands the provider to the holder; only the first call is accepted.
    private final void provideValue() {
        ProvidableHolder holder = (ProvidableHolder) this.target;
        Provider provider = (Provider) this.argument;
        // Only a holder still at the NOT_PROVIDED sentinel accepts the provider; any other state
        // goes to throwIllegalState below.
        if (holder.provider == ProvidableHolder.NOT_PROVIDED) {
            Deferred deferred;
            // The deferred is taken and cleared and the provider stored under the holder's lock,
            // but handle is called after the lock is released, so the callback runs without it.
            synchronized (holder) {
                deferred = holder.deferred;
                holder.deferred = null;
                holder.provider = provider;
            }
            deferred.handle(provider);
            return;
        }
        Preconditions.throwIllegalState("provide() can be called only once.");
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageReaderWrapper imageReaderWrapper = (ImageReaderWrapper) this.target;
                ImageListener imageListener = (ImageListener) this.argument;
                // Forwards the wrapper to the listener as the image-available callback, on
                // whichever thread runs this task.
                imageListener.onImageAvailable(imageReaderWrapper);
                break;
            case 1:
                AnyThreadResult.deliverSuccess((AnyThreadResult) this.target, this.argument);
                break;
            case 2:
                AnyThreadSink.deliverSuccess((AnyThreadSink) this.target, this.argument);
                break;
            case 3:
                CaptureHolder captureHolder = (CaptureHolder) this.target;
                CaptureAction captureAction = (CaptureAction) this.argument;
                // Blocks until the waiter reports ready, then runs prepare and the action under
                // one lock so no other user of that lock runs between them.
                captureHolder.waiter.awaitReady();
                LockHolder lockHolder = captureHolder.lockHolder;
                synchronized (lockHolder.lock) {
                    lockHolder.prepare();
                    captureAction.run();
                }
                break;
            case 4:
                Context context = (Context) this.target;
                AudioSetup audioSetup = (AudioSetup) this.argument;
                // The manager is stored in the shared static first, so it is already set when
                // start runs.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                audioSetup.start();
                break;
            case 5:
                ((ResultSink) this.target).success((LinkedHashMap) this.argument);
                break;
            case 6:
                AudioSource audioSource = (AudioSource) this.target;
                SourceListener sourceListener = (SourceListener) this.argument;
                // Branches on the state's declaration order: ordinals 0 and 1 allow a listener
                // change, 2 throws, and any other ordinal does nothing.
                int ordinal = audioSource.state.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    // Skips setListener when the same listener is already set, so repeating the
                    // call changes nothing.
                    if (audioSource.listener != sourceListener) {
                        audioSource.setListener(sourceListener);
                    }
                } else if (ordinal == 2) {
                    Preconditions.throwIllegalState("AudioSource is released");
                }
                break;
            case 7:
                AudioSource audioSource2 = (AudioSource) this.target;
                Completer completer = (Completer) this.argument;
                audioSource2.getClass();
                try {
                    // Only ordinals 0 and 1 are torn down: the listener is cleared, recording is
                    // marked stopped, release is queued once, streams are closed and the state
                    // becomes RELEASED; any other ordinal goes straight to completion.
                    int ordinal2 = audioSource2.state.ordinal();
                    if (ordinal2 == 0 || ordinal2 == 1) {
                        audioSource2.setListener(null);
                        audioSource2.recordingGuard.stopped.getAndSet(true);
                        ReleaseGuard releaseGuard = audioSource2.releaseGuard;
                        // The getAndSet queues the release task on the guard's executor at most
                        // once, however many times release is requested.
                        boolean wasReleased = releaseGuard.released.getAndSet(true);
                        if (!wasReleased) {
                            releaseGuard.executor.execute(new ReleaseTask(releaseGuard, 3));
                        }
                        audioSource2.closeStreams();
                        audioSource2.setState(AudioSource.State.RELEASED);
                    }
                    completer.complete(null);
                } catch (Throwable error) {
                    completer.fail(error);
                }
                break;
            case 8:
                AudioSource audioSource3 = (AudioSource) this.target;
                RecorderHolder recorderHolder = (RecorderHolder) this.argument;
                // Copies the source's level into the player as a snapshot taken when this task
                // runs.
                double level = audioSource3.audioLevel;
                recorderHolder.player.audioLevel = level;
                break;
            case 9:
                RecorderHolder recorderHolder2 = (RecorderHolder) this.target;
                Throwable cause = (Throwable) this.argument;
                recorderHolder2.getClass();
                CameraLogger.error("Recorder", "Error occurred after audio source started.", cause);
                // Every error is logged, but only a SourceException is also passed to the error
                // consumer.
                if (cause instanceof SourceException) {
                    recorderHolder2.errorConsumer.accept(cause);
                    break;
                }
                break;
            case 10:
                AudioSwitchManager.selectAudioOutput((AudioSwitchManager) this.target, (Class) this.argument);
                break;
            case 11:
                AudioSwitchManager.setPreferredOutputs((AudioSwitchManager) this.target, (ArrayList) this.argument);
                break;
            case 12:
                ArrayList recordings = (ArrayList) this.target;
                AudioManager audioManager = (AudioManager) this.argument;
                EntryQueue logTag = AppLog.entries;
                // An empty list is logged as none; otherwise the items are joined with
                // joinToString and the given transform.
                String joined = recordings.isEmpty() ? "none" : CollectionUtils.joinToString(recordings, null, null, null, new LambdaFunction(3), 31);
                boolean describerFlag = AudioStateDescriber.loggingEnabled;
                audioManager.getClass();
                AppLog.log(4, "Audio", "Weft's recordings: " + joined + "; " + AudioStateDescriber.describe(audioManager), null);
                break;
            case 13:
                RecordingHolder recordingHolder = (RecordingHolder) this.target;
                Object newValue = this.argument;
                Object oldValue = recordingHolder.current;
                // The new value is stored before the comparison, so the holder updates even when
                // nothing is sent; current must be non-null or equals throws.
                recordingHolder.current = newValue;
                // Messages and the event go out only on a change: 3 to 5 sends both messages with
                // 5, while 5 to 5 sends nothing.
                if (!oldValue.equals(newValue)) {
                    PlayerController playerController = recordingHolder.holder.controller;
                    ((Integer) oldValue).getClass();
                    Integer newId = (Integer) newValue;
                    int intValue = newId;
                    playerController.verifyThread();
                    playerController.sendMessage(1, newId, 10);
                    playerController.sendMessage(2, newId, 10);
                    playerController.listeners.sendEvent(21, new SdkAdapter(intValue, 2));
                    break;
                }
                break;
            case 14:
                EventHolder eventHolder = (EventHolder) this.target;
                Map map = (Map) this.argument;
                ResultSink resultHolder = eventHolder.result;
                // With no pending result the map is dropped; case 15 handles its error message the
                // same way.
                if (resultHolder != null) {
                    resultHolder.success(map);
                    break;
                }
                break;
            case 15:
                EventHolder eventHolder2 = (EventHolder) this.target;
                String message = (String) this.argument;
                ResultSink resultHolder2 = eventHolder2.result;
                if (resultHolder2 != null) {
                    resultHolder2.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                    break;
                }
                break;
            case 16:
                Integer deviceType = (Integer) this.target;
                Context deviceContext = (Context) this.argument;
                Object audioState;
                // A given device type is used directly; without one, the current routing is read
                // from the AudioManager.
                if (deviceType != null) {
                    audioState = new DeviceState(deviceType.intValue());
                } else {
                    AudioManager systemService = deviceContext.getSystemService(AudioManager.class);
                    AudioDeviceInfo communicationDevice;
                    // From API level S the communication device type is reported, or null when
                    // none is set; older releases fall back to the speakerphone, Bluetooth SCO and
                    // wired headset flags.
                    audioState = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ? new CommunicationDevice((communicationDevice = systemService.getCommunicationDevice()) != null
                            ? Integer.valueOf(communicationDevice.getType()) : null)
                            : new LegacyAudioState(systemService.isSpeakerphoneOn(), systemService.isBluetoothScoOn(),
                            systemService.isWiredHeadsetOn());
                }
                MainThread mainThread = MainThread.INSTANCE;
                // The state is read on the thread running this task, and only the apply step is
                // posted to the main thread as a kind 17 task with the same context.
                MainThread.runOnMainThread(new TaskRunnable(17, deviceContext, audioState));
                break;
            case 17:
                SdkBridge.applyAudioState((Context) this.target, (DeviceStateListener) this.argument);
                break;
            case 18:
                CaptureCallbackHolder captureCallbackHolder = (CaptureCallbackHolder) this.target;
                // Reports the capture sequence as aborted, passing -1 as the sequence id.
                captureCallbackHolder.callback.onCaptureSequenceAborted((CameraCaptureSession) this.argument, -1);
                break;
            case 19:
                ResultReplier taskResult = (ResultReplier) this.target;
                Future<?> future = (PendingFuture) this.argument;
                taskResult.getClass();
                try {
                    // The get call blocks until the future finishes; success replies TRUE, and any
                    // throwable, including interruption or cancellation, is reported as failed.
                    future.get();
                    taskResult.success(Boolean.TRUE);
                } catch (Throwable failure) {
                    taskResult.reportError("failed", failure);
                }
                break;
            case 20:
                Set<RequestKey> set = (Set) this.argument;
                ChannelHolder channelHolder = (ChannelHolder) this.target;
                ToastUtils.ensureThread();
                synchronized (channelHolder.lock) {
                    // Entries are matched by their id field, not by key equality, so every key
                    // whose id equals a requested id is removed.
                    for (RequestKey requestKey : set) {
                        Iterable iterable = ((HashMap) channelHolder.entries).keySet();
                        // Matches are gathered first and removed after the loop, because removing
                        // from the map while iterating its key set would throw
                        // ConcurrentModificationException.
                        ArrayList<Object> matches = new ArrayList<>();
                        for (Object key : iterable) {
                            if (((RequestKey) key).id.equals(requestKey.id)) {
                                matches.add(key);
                            }
                        }
                        for (Object match : matches) {
                            ((HashMap) channelHolder.entries).remove((RequestKey) match);
                        }
                    }
                }
                break;
            case 21:
                CameraDeviceInfo cameraDeviceInfo = (CameraDeviceInfo) this.target;
                CaptureSink captureSink = (CaptureSink) this.argument;
                cameraDeviceInfo.getCamera().getSinkRegistry().addSink(captureSink);
                break;
            case 22:
                CameraHandle cameraHandle = (CameraHandle) this.target;
                CaptureListener captureListener = (CaptureListener) this.argument;
                cameraHandle.getCaptureRegistry().removeListener(captureListener);
                break;
            case 23:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.target;
                CameraDeviceInfo cameraDeviceInfo3 = (CameraDeviceInfo) this.argument;
                synchronized (listenerRegistry.lock) {
                    listenerRegistry.devices.remove(cameraDeviceInfo3);
                    // When the last device is removed, the release completer finishes with null
                    // and both it and the future are reset; the getClass call makes a missing
                    // completer throw.
                    if (listenerRegistry.devices.isEmpty()) {
                        listenerRegistry.releaseCompleter.getClass();
                        listenerRegistry.releaseCompleter.complete(null);
                        listenerRegistry.releaseCompleter = null;
                        listenerRegistry.releaseFuture = null;
                    }
                }
                break;
            case 24:
                ((WriteResultBody) this.target).accept((ResultValue) this.argument);
                break;
            case 25:
                stopAndRelease();
                break;
            case 26:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                Context receiverContext = (Context) this.argument;
                // Keeps the broadcast's pending result in a shared list and schedules a follow-up
                // task on the main handler 9000 ms later.
                AlarmScheduler.pendingResults.add(pendingResult);
                AlarmScheduler.mainHandler.postDelayed(new PostedTask(7), 9000L);
                ChannelBridge channelBridge = AlarmScheduler.channel;
                // Without a channel the engine is started from the application context; with one,
                // the due method is invoked on it with no arguments.
                if (channelBridge == null) {
                    EngineStarter companion = MainActivity.engineStarter;
                    Context applicationContext = receiverContext.getApplicationContext();
                    applicationContext.getClass();
                    EngineStarter.startEngine(applicationContext, "a chat's reminder");
                    break;
                } else {
                    channelBridge.invokeMethod("due", null, new ReminderCallback(0));
                    break;
                }
            case 27:
                ((CaptureCallback) this.target).handleRequest((CameraRequest) this.argument);
                break;
            case 28:
                provideValue();
                break;
            default:
                // Any kind not listed lands here: until values exists, providers are queued; after
                // that, each provider is resolved with get at once and its value appended, both
                // under the holder's lock.
                PendingHolder pendingHolder = (PendingHolder) this.target;
                Provider provider2 = (Provider) this.argument;
                synchronized (pendingHolder) {
                    if (pendingHolder.values == null) {
                        pendingHolder.pendingProviders.add(provider2);
                    } else {
                        pendingHolder.values.add(provider2.get());
                    }
                }
                break;
        }
    }
}
