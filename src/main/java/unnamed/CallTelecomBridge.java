/*
 * Turns call events into work on the system. dispatchEvent queues each event, feeds it to a lazily
 * built CallController, refreshes networkCalling, and hands each returned action to handleAction.
 * handleAction branches on the action's type: it sends channel messages, updates CallService
 * fields, wake locks and routing, and runs a ring-time media session. For the telecom actions it
 * builds a TelecomCallManager on first need. The static fields are shared state: dispatching keeps
 * the loop from re-entering, pendingEvents holds events raised during a dispatch, and
 * pendingResults waits for DisconnectOutput answers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.valsaza.webrtc.audio.AudioSwitchManager;
import com.valsaza.webrtc.utils.SerialWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import androidx.core.telecom.CallAttributesCompat;

import net.ralvelor.weft.CallService;
import net.ralvelor.weft.MainActivity;

// Glue between the app's calls and the system:
//
// - `restoreAudio` gives back the sound settings a call may have left
// - `isSoundFree` tells whether the sound is free of calls and recordings
// - `dispatchEvent` feeds a call event to the call state and carries its
//   actions out: to the Dart side, to the call service, and to the telecom
//   system where the device has one
public abstract class CallTelecomBridge {
	/**
	 * Set while dispatchEvent's loop runs; a call made meanwhile, such as from an action handler,
	 * only queues its event.
	 */
	public static boolean dispatching;
	/**
	 * Refreshed from hasLiveConnection after every processed event, before that event's actions
	 * run, and read by isSoundFree.
	 */
	public static volatile boolean networkCalling;
	/**
	 * Posts the delayed ReleaseRunnable 2000 ms after a NoneOutput.
	 */
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	// results waiting for the call state's answer, by request id
	public static final LinkedHashMap pendingResults = new LinkedHashMap<>();

	// events waiting to be fed to the call state
	public static final EntryQueue pendingEvents = new EntryQueue();
	/**
	 * Built on the first dispatch if still null, with the device's telecom support.
	 */
	public static CallController callState;
	/**
	 * Built on the first telecom action on Android 8.0 and above; NoneOutput reads its call count.
	 */
	public static volatile TelecomCallManager telecomController;

	// Gives back the audio mode, the communication device, the Bluetooth SCO
	// link and the loudspeaker, unless a voice message plays at the ear; then
	// unmutes the system's microphone if it was left muted in the normal mode.
	public static void restoreAudio(Context context, int callsInSystem) {
		// Mode, SCO and loudspeaker are read once before anything changes, so the list below
		// reflects what was on at entry.
		AudioManager audio = context.getSystemService(AudioManager.class);
		int sdk = Build.VERSION.SDK_INT;
		int mode = audio.getMode();
		boolean audioScoWasOn = audio.isBluetoothScoOn();
		boolean speakerWasOn = audio.isSpeakerphoneOn();
		List<AudioComponent> released;
		// With a voice message at the ear nothing is released, and the log then reads "nothing".
		if (AppFlags.voiceMessage) {
			released = Collections.emptyList();
		} else {
			GrowingList builder = Lists.newBuilder();
			if (mode != AudioManager.MODE_NORMAL) {
				builder.add(AudioComponent.MODE);
			}
			// From Android 12 the communication device is always cleared, whether or not one is
			// set.
			if (sdk >= Build.VERSION_CODES.S) {
				builder.add(AudioComponent.COMMUNICATION_DEVICE);
			}
			if (audioScoWasOn) {
				builder.add(AudioComponent.SCO);
			}
			// The loudspeaker is given back only before Android 12 and only in the normal mode;
			// e.g. on API 30, mode normal, SCO off and speaker on, released is just
			// [SPEAKERPHONE].
			if (sdk < Build.VERSION_CODES.S && speakerWasOn && mode == AudioManager.MODE_NORMAL) {
				builder.add(AudioComponent.SPEAKERPHONE);
			}
			released = Lists.build(builder);
		}

		for (var component : released) {
			switch (component) {
				case MODE: audio.setMode(AudioManager.MODE_NORMAL);
					break;
				case COMMUNICATION_DEVICE:
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) audio.clearCommunicationDevice();
					break;
				case SCO: audio.stopBluetoothSco();
					break;
				case SPEAKERPHONE: audio.setSpeakerphoneOn(false);
					break;
				default: Branches.unhandled();
					return;
			}
		}

		String joined = CollectionStrings.joinToString(released, null, null, null, new ValueLabels(5), 31);
		// An empty list joins to an empty string, which is logged as "nothing".
		var goneBack = joined.length() == 0 ? "nothing" : joined;
		var state = describeAudioState(context, callsInSystem);
		AppLog.log(Log.INFO, "CallTelecom", "given back: " + goneBack + "; now " + state, null);

		// a microphone left muted with no call going is unmuted
		audio = context.getSystemService(AudioManager.class);
		mode = audio.getMode();
		if (audio.isMicrophoneMute() && mode == AudioManager.MODE_NORMAL) {
			audio.setMicrophoneMute(false);
			AppLog.log(Log.INFO, "CallTelecom",
				"the system's microphone was left muted with no call going: given back", null);
		}
	}

	// The state of the sound for the log: the mode, the communication device,
	// the Bluetooth SCO link, the loudspeaker, AudioSwitch, the system's calls
	// and whether a voice message plays at the ear.
	public static String describeAudioState(Context context, int callsInSystem) {
		var audio = context.getSystemService(AudioManager.class);
		// getCommunicationDevice exists only from Android 12; on earlier versions the device part
		// of the text stays empty.
		AudioDeviceInfo communicationDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? null
			: audio.getCommunicationDevice();
		var mode = audio.getMode();
		var bluetoothScoIsOn = audio.isBluetoothScoOn();
		var speakerIsOn = audio.isSpeakerphoneOn();
		AudioSwitchManager switchManager = AudioSwitchManager.instance;
		var audioSession = switchManager != null && switchManager.isActive();
		var audioMessage = AppFlags.voiceMessage;
		String modeDescription;
		String communicationDeviceDescription;
		String speakerDescription;
		String bluetoothDescription;
		String audioSessionDescription;
		String audioMessageDescription;
		String systemCallsDescription;

		switch (mode) {
			case AudioManager.MODE_NORMAL: modeDescription = "normal"; break;
			case AudioManager.MODE_RINGTONE: modeDescription = "ringtone"; break;
			case AudioManager.MODE_IN_CALL: modeDescription = "in a phone call"; break;
			case AudioManager.MODE_IN_COMMUNICATION: modeDescription = "in communication"; break;
			case AudioManager.MODE_CALL_SCREENING: modeDescription = "call screening"; break;
			case AudioManager.MODE_CALL_REDIRECT: modeDescription = "call redirect"; break;
			case AudioManager.MODE_COMMUNICATION_REDIRECT:
				modeDescription = "communication redirect"; break;
			default: modeDescription = "mode " + mode;
		}

		communicationDeviceDescription = communicationDevice != null
			? ", communication device " + AudioDevices.deviceName(communicationDevice.getType()) : "";
		speakerDescription = speakerIsOn ? "" : "off";
		bluetoothDescription = bluetoothScoIsOn ? "" : "off";
		audioSessionDescription = audioSession ? "active" : "not active";
		audioMessageDescription = audioMessage ? ", a voice message at the ear" : "";
		systemCallsDescription = ", the system's calls " + callsInSystem;

		return "mode " + modeDescription + communicationDeviceDescription + "" + bluetoothDescription
			+ ", loudspeaker " + speakerDescription
			+ ", AudioSwitch " + audioSessionDescription
			+ systemCallsDescription
			+ audioMessageDescription;
	}

	// Whether the sound is free: no call of the app's is live and nothing
	// records.
	public static boolean isSoundFree(Context context) {
		var audio = context.getSystemService(AudioManager.class);
		List<AudioRecordingConfiguration> recordings = audio.getActiveRecordingConfigurations();

		// Both conditions count: networkCalling covers the app's own calls, and any active
		// recording configuration the system reports also makes the sound busy.
		var soundIsFree = !networkCalling && recordings.isEmpty();
		if (!soundIsFree)
			AppLog.log(Log.INFO, "CallTelecom",
				"a call holds the sound (going, answered or recording): it is its own", null);
		return soundIsFree;
	}

	public static boolean isCallActive(int id) {
		CallController controller = callState;
		if (controller != null) {
			// This is a linear scan for the first connection with this id; with no controller or
			// no match, the call is not active.
			ArrayList connections = controller.connections;
			int size = connections.size();
			Connection call = null;
			for (int index = 0; index < size; index++) {
				Connection candidate = (Connection) connections.get(index);
				if (candidate.id == id) {
					call = candidate;
					break;
				}
			}
			// live as CallController.hasLiveConnection counts a call
			return call != null && (call.details != null || call.answered);
		}
		return false;
	}

	public static void handleAction(Context context, Command action) {
		// A channel message is dropped when no channel is attached.
		if (action instanceof CommandOutput commandMessage) {
			ChannelBridge channel = MainActivity.callChannel;
			if (channel != null) {
				channel.send(commandMessage.method, commandMessage.arguments, null);
			}
		} else if (action instanceof StateOutput state) {
			var callAudioOnSpeaker = state.loudspeaker;
			var callAppName = state.appName;
			var callHasVideo = state.video;
			var started = CallService.started;
			CallService.started = true;
			// Holds the call wake lock for up to 12 hours (12*60*60*1000 = 43,200,000 ms).
			WakeLocks.INSTANCE.hold(context, 12 * 60 * 60 * 1000L, "call");
			// This is compared against the service's old fields before they are overwritten below;
			// placed after the assignments, it would always be false.
			var notificationChanged = callHasVideo != CallService.video
				|| ((callAppName != null) && !callAppName.equals(CallService.appName))
				|| (callAudioOnSpeaker != CallService.loudspeaker);

			CallService.loudspeaker = callAudioOnSpeaker;
			// A null app name keeps the previous one and does not count as a change.
			if (callAppName != null) CallService.appName = callAppName;
			CallService.video = callHasVideo;

			var callCount = CallService.pendingStarts;
			Integer routeKey = CallService.foregroundTypes;
			int newRouteKey = Routing.currentRoute(context);

			// The full refresh is skipped only if the service was already started, no starts are
			// pending, the route key still matches and the notification is unchanged. For example,
			// a second StateOutput repeating the same fields takes this branch.
			if (
				started && callCount <= 0 && routeKey != null && (routeKey.intValue() == newRouteKey)
					&& !notificationChanged
			) {
				MainActivity.engineStarter.updateShowWhenLocked(ShowWhenLocked.ENABLED);
			} else {
				Routing.refresh(context);
			}
		} else if (Objects.equals(action, EmptyOutput.INSTANCE)) {
			CallService.started = false;
			CallService.sharing = false;
			CallService.video = false;
			var wakeLocks = WakeLocks.INSTANCE;
			wakeLocks.stop("call");
			wakeLocks.stop("share");
			Routing.setEnabled(false);
			// The service is stopped only when pendingStarts is exactly 0.
			if (CallService.pendingStarts == 0)
				context.stopService(new Intent(context, CallService.class));
			Notifier.update(context, false);
			SpeakerRoute.setOn(context, false);
		} else if (action instanceof SwitchOutput switchSpeaker) {
			SpeakerRoute.setOn(context, switchSpeaker.on);
		} else if (action instanceof RingOutput ringMessage) {
			// while a call rings, a media session takes the headset button
			boolean ring = ringMessage.ring;
			RingButtonAction onPress = new RingButtonAction(context, 0);
			ScheduledThreadPoolExecutor executor = RingSession.executor;
			if (ring) {
				Context applicationContext = context.getApplicationContext();
				// A session is made only if none exists, and released only if one does, so
				// repeated ring or stop messages do nothing extra.
				if (RingSession.session == null) {
					MediaSession session = new MediaSession(applicationContext, "RingButton");
					session.setCallback(new MediaButtonCallback(1, onPress), RingSession.handler);
					// Below Android 8.0 the media-button flag must be set explicitly; later
					// versions ignore it.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
						session.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
					}
					// play and play/pause
					session.setPlaybackState(new PlaybackState.Builder().setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PLAY_PAUSE)
						.setState(PlaybackState.STATE_PLAYING, 0L, 0.0F).build());
					session.setActive(true);
					RingSession.session = session;
					executor.execute(new BackgroundTasks(15));
				}
			} else {
				MediaSession session = RingSession.session;
				if (session != null) {
					// The field is cleared before release, so a later message never finds a
					// released session.
					RingSession.session = null;
					session.setActive(false);
					session.release();
					executor.execute(new BackgroundTasks(14));
				}
			}
		} else if (action instanceof AudioRouteOutput audioRoute) {
			// AudioSwitch manages the audio session only in the WEBRTC mode, and it is started
			// only when asked and when an instance exists.
			AudioSwitchManager.setAudioSessionManagementEnabled(
				audioRoute.mode == AudioMode.WEBRTC
			);
			if (audioRoute.start) {
				AudioSwitchManager switchManager = AudioSwitchManager.instance;
				if (switchManager != null) switchManager.start();
			}
		} else if (action instanceof DisconnectOutput disconnectMessage) {
			// The result is removed before success is called, so each pending result completes at
			// most once; an unknown id is ignored.
			var pendingResult = (PendingResult) pendingResults.remove(disconnectMessage.id);
			if (pendingResult != null) pendingResult.success(disconnectMessage.value);
		} else if (Objects.equals(action, NoneOutput.INSTANCE)) {
			TelecomCallManager controller;
			int calls;
			// Below Android 8.0, or with no telecom manager yet, the system's call count is 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (controller = telecomController) != null) {
				calls = controller.calls.size();
			} else {
				calls = 0;
			}
			SoundResetTask soundReset = new SoundResetTask(context, calls, 0);
			SerialWorker.run(
				"the sound at the last call's end",
				new NamedTask(15, soundReset, "the sound at the last call's end")
			);
			mainHandler.postDelayed(new ReleaseRunnable(context, 2), 2000L);
		} else if (action instanceof AudioOutput) {
			var runAudio = new ActionRunner(4, context, action);
			SerialWorker.run("the system's mute", new NamedTask(15, runAudio, "the system's mute"));
		} else if (action instanceof AddOutput || action instanceof RemoveOutput
			|| action instanceof AnswerOutput || action instanceof ReadyOutput
			|| action instanceof ActiveOutput) {
			// Telecom actions are ignored below Android 8.0.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
			var controller = telecomController;
			if (controller == null) {
				controller = new TelecomCallManager();
				controller.context = context;
				controller.bluetoothDevice = new TelecomRegistration(context);
				controller.routeState = new Handler(Looper.getMainLooper());
				SupervisorHandle supervisor = Jobs.supervisor();
				ManagerCallbacks onError = new ManagerCallbacks(2, controller);
				// The manager's coroutines share one supervisor and report errors to
				// ManagerCallbacks. They run on a dispatcher built with a limit of 1.
				CallContext callContext = Contexts.combine(supervisor, new ErrorHandler(onError));
				controller.callState = CallScopes.create(
					callContext.plus(new LimitedDispatcher(DispatcherPool.DEFAULT, 1)));
				controller.calls = new LinkedHashMap<Integer, CallRecord>();
				telecomController = controller;
			}
			LinkedHashMap calls = (LinkedHashMap) controller.calls;
			if (action instanceof AddOutput addedCall) {
				int id = addedCall.id;
				// Registration happens once per manager; if it throws, the call is reported
				// rejected and is not recorded.
				if (!controller.registered) {
					try {
						controller.bluetoothDevice.register();
						controller.registered = true;
					} catch (Exception e) {
						AppLog.log(Log.WARN, "CallTelecom", "the telecom system refused Weft's calls", e);
						controller.sendEvent(new CallRejectedEvent(id, true));
						return;
					}
				}
				boolean video = addedCall.video;
				boolean incoming = addedCall.incoming;
				CallRecord record = new CallRecord(id);
				// The record is stored before the add is launched, so later actions for this id
				// find it.
				calls.put(id, record);
				AppLog.log(Log.INFO, "CallTelecom",
					"call " + id + " goes to the system: " + (incoming ? "incoming" : "outgoing")
						+ (video ? ", video" : ""), null);
				String name = addedCall.name;
				Uri uri = Uri.fromParts("", "weftcall", null);
				// Values as CallAttributesCompat takes them: direction 1 incoming, 2 outgoing;
				// call type 1 audio, 2 video.
				int direction = incoming ? 1 : 2;
				int callType = video ? 2 : 1;
				CallAttributesCompat details = new CallAttributesCompat(name, uri, direction, callType);
				Coroutines.launch((CallScope) controller.callState, null,
					new TelecomSteps(controller, details, record, null, 22), 3);
			} else if (action instanceof RemoveOutput removedCall) {
				controller.runOnCall(removedCall.id, "end, cause " + removedCall.cause,
					new OutputSteps(action, null, 23));
			} else if (action instanceof AnswerOutput answeredCall) {
				controller.runOnCall(answeredCall.id, "answer", new TelecomSteps(controller, action, null, 23));
			} else if (action instanceof ReadyOutput activeCall) {
				String name = activeCall.name;
				int id = activeCall.id;
				// Without a name the call is only set active. With a name it is activated in the
				// call's own scope; if the record or its scope is missing, an ActivationEvent with
				// false is sent instead.
				if (name == null) {
					controller.runOnCall(id, "set active", new SimpleSteps(2, null));
					return;
				}
				CallRecord record = (CallRecord) calls.get(id);
				if (record != null) {
					RecordScope scope = record.callScope;
					if (scope != null) {
						Coroutines.launch(scope, null, new ActivateStep(scope, controller, id, name, null), 3);
						return;
					}
				}
				controller.sendEvent(new ActivationEvent(id, name, false));
			} else if (action instanceof ActiveOutput update) {
				CallRecord record = (CallRecord) calls.get(update.id);
				// Updates for unknown ids are dropped.
				if (record != null) {
					record.video = update.video;
					// The video value expires 2000 ms from now on the elapsed-time clock, which
					// keeps counting through deep sleep.
					record.videoUntil = SystemClock.elapsedRealtime() + 2000L;
					controller.publish(record);
				}
			}
		} else {
			Branches.unhandled();
		}
	}

	// Queues the event and, unless a dispatch is already running, feeds the
	// queued events to the call state one by one and carries out its actions.
	public static void dispatchEvent(Context context, Event event) {
		// A new call also starts a background task for the audio mode, before its event is queued.
		if (event instanceof CallAddedEvent added) {
			var audio = context.getSystemService(AudioManager.class);
			var owner = added.deferAdd
				? "the network's own app is here: the system hears of it once answered here"
				: "into the system";
			MainThread.INSTANCE.runInBackground(
				"the audio mode as ring " + added.id + " came",
				new MultiTaskAction(added, owner, audio, 0)
			);
		}

		pendingEvents.addLast(event);
		// On a re-entrant call the event waits for the running loop. If an action of event A
		// raises B, B is handled after all of A's actions.
		if (dispatching) return;

		dispatching = true; // events raised meanwhile are handled by this loop
		try {
			var localContext = context.getApplicationContext();
			var controller = callState;
			if (controller == null) {
				controller = new CallController(supportsTelecom(localContext));
				callState = controller;
			}

			while (true) {
				var e = (Event) (pendingEvents.isEmpty() ? null : pendingEvents.removeFirst());
				if (e == null) return;
				// networkCalling is updated before the actions run, so handlers see the state
				// after this event.
				List actions = controller.processEvent(e);
				networkCalling = controller.hasLiveConnection();
				for (Object action : actions) handleAction(localContext, (Command) action);
			}
		} finally {
			// This is reset even when processing throws, so a later event can start a new loop;
			// events still queued wait for it.
			dispatching = false;
		}
	}

	// whether calls can go through the system's telecom service
	public static boolean supportsTelecom(Context context) {
		var version = Build.VERSION.SDK_INT;
		var hasConnectionService =
			context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONNECTION_SERVICE);
		var hasTelecom = version >= Build.VERSION_CODES.TIRAMISU
			&& context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELECOM);

		// False below Android 8.0; otherwise true with the connection-service feature, or from
		// Android 13 with the telecom feature.
		return version >= Build.VERSION_CODES.O
			&& (hasConnectionService || (version >= Build.VERSION_CODES.TIRAMISU && hasTelecom));
	}
}
