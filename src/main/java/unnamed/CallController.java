/*
 * Turns call events from a call service and from the system telecom layer into an ordered list of
 * output events and commands for one step at a time. processEvent replaces outputEvents,
 * dispatches on the event type, updates the shared connection list and the hold, mute and route
 * bookkeeping, then appends tail outputs for the end of the last live call and for changes in
 * ringing. Every helper appends to the current outputEvents, so calling one outside processEvent
 * adds to the list last returned. A connection moves from NONE to ADDING when handed to the
 * system, then to READY when a ConnectionRemovedEvent confirms it, or to GONE. One removed while
 * ADDING waits in pendingReleases until that event reports its stored cause. audioRoute decides
 * whether connections are handed to the system at all.
 */
package unnamed;

import android.telecom.DisconnectCause;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CallController {
    /**
     * When false, audioRoute starts as WEBRTC and updateAudioRoute can never choose SYSTEM.
     */
    public final boolean telecomEnabled;
    /**
     * Kept in insertion order; findPendingIncoming and updateAudioState scan from the end to find
     * the newest match.
     */
    public final ArrayList<Connection> connections;
    /**
     * Connections removed while ADDING, each holding its disconnectCause. CallRejectedEvent,
     * ConnectionGoneEvent and HangUpEvent drop entries by numeric id.
     */
    public final ArrayList<Connection> pendingReleases;
    /**
     * Call ids of ended calls, capped at 8 entries by CallEndedEvent and cleared by
     * HangUpAllEvent. A CallUpdateEvent for any id in it is ignored.
     */
    public final BoundedHistory recentHungUpIds;
    /**
     * Mute values pushed out by updateAudioState, oldest first, so MuteRequestEvent can recognise
     * their echoes.
     */
    public final BoundedHistory muteHistory;
    /**
     * Its held and remoteHold flags are set by CallUpdateEvent and HoldModeEvent, and are cleared
     * on resume or when no connection has details.
     */
    public final HoldState holdState;

    // Mutable state
    public int callIdCounter;
    /**
     * Call id of an answered connection without details that was hung up locally. A later call
     * whose linked id matches it is hung up as soon as it appears.
     */
    public String lastHungUpId;
    /**
     * Set only by ServiceAvailableEvent. It takes effect through updateAudioRoute, which changes
     * the route only while no connection exists.
     */
    public boolean serviceAvailable;
    public AudioMode audioRoute;
    /**
     * The route last reported by notifyAudioRoute. Null means nothing has been reported, so the
     * next notify always emits.
     */
    public AudioMode lastAudioRoute;
    /**
     * Null while no READY connection has details; otherwise the mute state derived by
     * updateAudioState.
     */
    public Boolean lastCallMuted;
    public boolean systemMuted;
    /**
     * Set when a CallRejectedEvent reports a service failure. Nothing in this class resets it, so
     * SYSTEM is never chosen again.
     */
    public boolean mustUseWebrtc;
    /**
     * Used by the tail of processEvent to emit NoneOutput only on the change from a live
     * connection to none.
     */
    public boolean hadActiveCall;
    /**
     * Last ringing state reported, so RingOutput is emitted only when it flips.
     */
    public boolean lastRinging;

    // Outputs accumulated for current event
    public ArrayList outputEvents;

    // Set by call updates; cleared once no connection carries call details
    public boolean needsStateCheck;

    /**
     * lastAudioRoute starts null, so the first notifyAudioRoute reports the initial route.
     */
    public CallController(boolean telecomEnabled) {
        this.telecomEnabled = telecomEnabled;
        this.serviceAvailable = true;
        this.connections = new ArrayList<>();
        this.pendingReleases = new ArrayList<>();
        this.recentHungUpIds = new BoundedHistory();
        this.audioRoute = telecomEnabled ? AudioMode.SYSTEM : AudioMode.WEBRTC;
        this.muteHistory = new BoundedHistory();
        this.holdState = new HoldState();
        this.outputEvents = new ArrayList();
    }

    /**
     * Each branch mutates state and appends outputs, then the shared tail runs. An unknown event
     * type returns null after logging and skips the tail.
     */
    public List processEvent(CallEvent event) {
        this.outputEvents = new ArrayList();
        // Only changes the route if no connections exist; otherwise updateAudioRoute returns at
        // once.
        if (event instanceof ServiceAvailableEvent) {
            ServiceAvailableEvent evt = (ServiceAvailableEvent) event;
            this.serviceAvailable = evt.available;
            updateAudioRoute();
        } else if (event instanceof CallUpdateEvent) {
            CallUpdateEvent evt = (CallUpdateEvent) event;
            CallDetails details = evt.details;
            String callId = details.id;
            boolean isActive = evt.active;
            String number = details.number;
            boolean videoEnabled = details.videoEnabled;
            String linkedCallId = details.linkedId;
            // The whole update is skipped for calls that ended recently, so a late update cannot
            // bring an ended call back.
            if (!this.recentHungUpIds.contains(callId)) {
                // Emits only if the route differs from the one last reported.
                notifyAudioRoute(false);
                // A connection found by call id is reused in place only if it already has details.
                // One without details falls through to the linked lookup or a new connection.
                Connection conn = findConnectionByCallId(callId);
                if (conn != null) {
                    if (conn.details == null) conn = null;
                }
                if (conn == null) {
                    // A linked connection is adopted only when it is incoming and has no details
                    // yet. It then takes over the new call id.
                    if (linkedCallId != null) {
                        Connection linkedConn = findConnectionByCallId(linkedCallId);
                        if (linkedConn == null || !linkedConn.incoming || linkedConn.details != null) linkedConn = null;
                        conn = linkedConn;
                    }
                    if (conn != null) {
                        conn.callId = callId;
                        conn.details = details;
                        // The first update for an unanswered adopted connection counts as its
                        // answer, with videoEnabled as the answer's video flag.
                        if (!conn.answered) {
                            updateConnectionFlag(conn, videoEnabled);
                        }
                        // A connection held locally before adoption has its hold re-sent under the
                        // new call id.
                        if (conn.held) {
                            Map cmdArgs = CommandArgs.of(
                                new ValuePair("id", callId),
                                new ValuePair("on", Boolean.TRUE)
                            );
                            sendCommand(cmdArgs, "hold");
                        }
                        // Does nothing unless the connection is READY and has stored routes.
                        sendConnectionRoutes(conn);
                    } else {
                        // No match: a new outgoing connection gets the next counter value as its
                        // numeric id, and a null number becomes an empty address.
                        this.callIdCounter += 1;
                        int count = this.callIdCounter;
                        String safeNumber = number != null ? number : "";
                        Connection newConn = new Connection(count, callId, false, details.hasVideo, safeNumber, videoEnabled, false);
                        // The linked call was already hung up locally, so this one is recorded but
                        // never handed to the system, and is hung up at once. lastHungUpId is
                        // consumed so only one follow-up call is hung up.
                        if (linkedCallId != null && linkedCallId.equals(this.lastHungUpId)) {
                            this.lastHungUpId = null;
                            this.connections.add(newConn);
                            sendCommand(callId, "hangUp");
                        } else {
                            this.connections.add(newConn);
                            addConnectionToSystem(newConn);
                            // ADDING here means addConnectionToSystem handed it over, which
                            // happens only under the SYSTEM route. Under WEBRTC it stays NONE and
                            // no ActiveOutput is emitted.
                            if (newConn.state == ConnectionState.ADDING) {
                                this.outputEvents.add(new ActiveOutput(count, details.hasVideo));
                            }
                        }
                        conn = newConn;
                    }
                }
                // Every path ends with the current details stored, including the adopted and newly
                // created connections.
                conn.details = details;
                this.needsStateCheck = true;
                this.outputEvents.add(new StateOutput(number, videoEnabled, details.heldRemotely));
                // True only for an active call while the route is not SYSTEM. In that case remote
                // hold is tracked here; otherwise any local hold is resumed and both hold flags
                // are cleared.
                boolean shouldHold = isActive && audioRoute != AudioMode.SYSTEM;
                this.outputEvents.add(new SwitchOutput(shouldHold));
                if (shouldHold) {
                    if (details.heldRemotely) {
                        this.holdState.remoteHold = true;
                    } else if (this.holdState.remoteHold) {
                        this.holdState.held = false;
                        this.holdState.remoteHold = false;
                    }
                } else {
                    HoldMode mode = this.holdState.held ? HoldMode.RESUME : HoldMode.NONE;
                    this.holdState.held = false;
                    this.holdState.remoteHold = false;
                    applyHoldMode(mode);
                }
                // queueCallReady ignores incoming connections, connections not READY and ones
                // already notified.
                if (details.connected) queueCallReady(conn);
                updateAudioState();
            }
        } else if (event instanceof CallEndedEvent) {
            CallEndedEvent evt = (CallEndedEvent) event;
            String callId = evt.id;
            String linkedCallId = evt.linkedId;
            // Add first, then trim. With 8 ids stored, the 9th add makes the size 9 and the oldest
            // id is dropped.
            this.recentHungUpIds.addLast(callId);
            if (this.recentHungUpIds.size > 8) {
                this.recentHungUpIds.removeFirst();
            }
            if (linkedCallId != null && linkedCallId.equals(this.lastHungUpId)) {
                this.lastHungUpId = null;
            }
            Connection conn = findConnectionByCallId(callId);
            // Unlike CallUpdateEvent, the linked fallback here does not require an incoming
            // connection, only one without details.
            if (conn == null && linkedCallId != null) {
                Connection linkedConn = findConnectionByCallId(linkedCallId);
                if (linkedConn == null || linkedConn.details != null) linkedConn = null;
                conn = linkedConn;
            }
            if (conn != null) {
                String cause = evt.reason;
                boolean wasActive = evt.wasActive;
                // The fallback is REMOTE, or LOCAL when the call was active and no reason or
                // "hungUp" is given. "removed" keeps REMOTE, and unknown reasons map to OTHER.
                int disconnectCause = DisconnectCause.REMOTE;
                if (cause != null) {
                    switch (cause) {
                        case "hungUp":
                            if (wasActive) disconnectCause = DisconnectCause.LOCAL;
                            break;
                        case "removed":
                            break;
                        case "busy":
                            disconnectCause = DisconnectCause.BUSY;
                            break;
                        case "declined":
                            disconnectCause = DisconnectCause.REJECTED;
                            break;
                        case "moved":
                            disconnectCause = DisconnectCause.ANSWERED_ELSEWHERE;
                            break;
                        case "offline": case "unreachable": case "serviceDown": case "failed": case "noMedia":
                            disconnectCause = DisconnectCause.ERROR;
                            break;
                        case "noService": case "denied": case "full": case "forbidden":
                            disconnectCause = DisconnectCause.RESTRICTED;
                            break;
                        default:
                            disconnectCause = DisconnectCause.OTHER;
                            break;
                    }
                } else if (wasActive) {
                    disconnectCause = DisconnectCause.LOCAL;
                }
                // A READY connection reports the cause now. An ADDING one stores it in
                // pendingReleases, and NONE or GONE ones are dropped silently.
                removeConnectionWithCause(conn, disconnectCause);
            }
            // Lets the hold flags reset and the mute state and route be re-evaluated after the
            // removal.
            updateHoldState();
        } else if (event instanceof CallAddedEvent) {
            CallAddedEvent evt = (CallAddedEvent) event;
            String callId = evt.id;
            notifyAudioRoute(false);
            // A repeated add for a call id already tracked is ignored.
            if (findConnectionByCallId(callId) == null) {
                // Only one unanswered incoming connection is kept; earlier ones are removed with
                // cause MISSED before the new one is added.
                ArrayList<Connection> unanswered = new ArrayList<>();
                for (Connection conn : this.connections) {
                    if (conn.incoming && !conn.answered) unanswered.add(conn);
                }
                for (Connection conn : unanswered) removeConnectionWithCause(conn, DisconnectCause.MISSED);
                // Deferral is honoured only while no connection is ADDING or READY. With one
                // already in the system, the new call is handed over at once.
                boolean hasSystemConnection = false;
                for (Connection conn : this.connections) {
                    if (conn.state == ConnectionState.ADDING || conn.state == ConnectionState.READY) {
                        hasSystemConnection = true;
                        break;
                    }
                }
                boolean deferAdd = evt.deferAdd && !hasSystemConnection;
                this.callIdCounter += 1;
                Connection newConn = new Connection(this.callIdCounter, callId, true, evt.hasVideo, evt.address, evt.videoEnabled, deferAdd);
                this.connections.add(newConn);
                // A deferred connection stays NONE until updateConnectionFlag, on its answer,
                // hands it to the system.
                if (!deferAdd) {
                    addConnectionToSystem(newConn);
                }
            }
        } else if (event instanceof CallFailedEvent) {
            CallFailedEvent evt = (CallFailedEvent) event;
            String callId = evt.id;
            String cause = evt.reason;
            // An "answered" failure neither clears lastHungUpId nor removes the connection.
            if (Objects2.areEqual(this.lastHungUpId, callId) && !"answered".equals(cause)) {
                this.lastHungUpId = null;
            }
            Connection conn = findConnectionByCallId(callId);
            // Only connections that never received details are removed here; connected calls end
            // through CallEndedEvent.
            if (conn != null && conn.details == null && !"answered".equals(cause)) {
                int disconnectCause = DisconnectCause.MISSED;
                if (cause != null) {
                    switch (cause) {
                        case "declined": disconnectCause = DisconnectCause.REJECTED; break;
                        case "failed": disconnectCause = DisconnectCause.ERROR; break;
                        case "elsewhere": disconnectCause = DisconnectCause.ANSWERED_ELSEWHERE; break;
                        default: break;
                    }
                }
                removeConnectionWithCause(conn, disconnectCause);
                updateHoldState();
            }
        } else if (event instanceof CallAnswerEvent) {
            CallAnswerEvent evt = (CallAnswerEvent) event;
            String callId = evt.id;
            boolean video = evt.video;
            Connection conn = findConnectionByCallId(callId);
            // Only the first answer counts. Later answers for an answered connection produce
            // nothing.
            if (conn != null && !conn.answered) {
                updateConnectionFlag(conn, video);
                this.outputEvents.add(new ActiveOutput(conn.id, video));
            }
        } else if (event instanceof CallResumeEvent) {
            String callId = ((CallResumeEvent) event).id;
            Connection conn = findConnectionByCallId(callId);
            // Resume is confirmed only for a READY connection that is locally held. Anything else,
            // including an unknown id, gets DisconnectOutput with true.
            boolean shouldEnd = conn == null || conn.state != ConnectionState.READY || !conn.held;
            if (shouldEnd) {
                this.outputEvents.add(new DisconnectOutput(callId, true));
            } else {
                this.outputEvents.add(new ReadyOutput(conn.id, callId));
            }
        } else if (event instanceof ConnectionRemovedEvent) {
            int numericId = ((ConnectionRemovedEvent) event).connectionId;
            Connection conn = null;
            // A match in pendingReleases was removed while ADDING. Its stored cause is reported
            // now, with LOCAL as the fallback.
            for (Connection c : this.pendingReleases) {
                if (c.id == numericId) {
                    conn = c;
                    break;
                }
            }
            // The stored cause is reported. For example, a connection removed as MISSED while
            // ADDING reports MISSED here.
            if (conn != null) {
                int disconnectCause = conn.disconnectCause != null ? conn.disconnectCause : DisconnectCause.LOCAL;
                this.outputEvents.add(new RemoveOutput(numericId, disconnectCause));
            } else {
                // Otherwise the event confirms a connection as READY.
                Connection resolvedConn = findConnectionByNumericId(numericId);
                if (resolvedConn != null) {
                    resolvedConn.setState(ConnectionState.READY);
                    // An answer recorded while the connection was not READY is delivered now and
                    // then cleared, so it is sent once.
                    Boolean finishAnswer = resolvedConn.pendingAnswer;
                    if (finishAnswer != null) {
                        boolean answer = finishAnswer;
                        this.outputEvents.add(new AnswerOutput(numericId, answer));
                    }
                    resolvedConn.pendingAnswer = null;
                    CallDetails details = resolvedConn.details;
                    // An outgoing connection that connected before becoming READY gets its ready
                    // notice now.
                    if (details != null && details.connected) queueCallReady(resolvedConn);
                    updateAudioState();
                }
            }
        } else if (event instanceof CallRejectedEvent) {
            CallRejectedEvent evt = (CallRejectedEvent) event;
            // Drops any pending release with this numeric id before handling the rejection.
            Iterator it = this.pendingReleases.iterator();
            while (it.hasNext()) { if (((Connection) it.next()).id == evt.connectionId) it.remove(); }
            // Service failure: WEBRTC is forced from now on. ADDING connections are reset to NONE,
            // then every NONE connection is removed, including deferred ones never handed over.
            if (evt.serviceFailed) {
                this.mustUseWebrtc = true;
                ArrayList<Connection> addingConns = new ArrayList<>();
                for (Connection conn : this.connections) {
                    if (conn.state == ConnectionState.ADDING) addingConns.add(conn);
                }
                for (Connection conn : addingConns) conn.setState(ConnectionState.NONE);
                Iterator it2 = this.connections.iterator();
                while (it2.hasNext()) { if (((Connection) it2.next()).state == ConnectionState.NONE) it2.remove(); }
                switchToWebrtc();
            } else {
                Connection conn = findConnectionByNumericId(evt.connectionId);
                if (conn != null) {
                    conn.setState(ConnectionState.NONE);
                    // A rejected connection without details is dropped and the route re-evaluated.
                    // One with details keeps running, and all calls move to WEBRTC.
                    if (conn.details == null) {
                        this.connections.remove(conn);
                        updateAudioRoute();
                    } else {
                        switchToWebrtc();
                    }
                }
            }
        } else if (event instanceof ConnectionGoneEvent) {
            int numericId = ((ConnectionGoneEvent) event).connectionId;
            Iterator it = this.pendingReleases.iterator();
            while (it.hasNext()) { if (((Connection) it.next()).id == numericId) it.remove(); }
            Connection conn = findConnectionByNumericId(numericId);
            // A connection already NONE is left as it is.
            if (conn != null && conn.state != ConnectionState.NONE) {
                if (conn.details == null) {
                    this.connections.remove(conn);
                } else {
                    // A connection with details stays tracked as GONE, and a routes command
                    // carrying only its id is sent.
                    conn.setState(ConnectionState.GONE);
                    Map routeArgs = Collections.singletonMap("id", conn.callId);
                    sendCommand(routeArgs, "routes");
                }
                updateAudioState();
                updateAudioRoute();
            }
        } else if (event instanceof AnswerRequestEvent) {
            AnswerRequestEvent evt = (AnswerRequestEvent) event;
            Connection conn = findConnectionByNumericId(evt.connectionId);
            // Marks the connection answered even if it already was, and sends the answer with the
            // requested video flag.
            if (conn != null) {
                conn.answered = true;
                this.outputEvents.add(new ActiveOutput(conn.id, conn.hasVideo));
                Map answerArgs = CommandArgs.of(
                    new ValuePair("id", conn.callId),
                    new ValuePair("video", evt.video)
                );
                sendCommand(answerArgs, "answer");
            }
        } else if (event.equals(AnswerDefaultEvent.INSTANCE)) {
            Connection pending = findPendingIncoming();
            // autoAnswered keeps a second default answer from being sent for the same ringing
            // connection. The connection stays unanswered until a CallUpdateEvent or
            // CallAnswerEvent.
            if (pending != null && !pending.autoAnswered) {
                pending.autoAnswered = true;
                Map answerArgs = CommandArgs.of(
                    new ValuePair("id", pending.callId),
                    new ValuePair("video", Boolean.FALSE)
                );
                sendCommand(answerArgs, "answer");
            }
        } else if (event instanceof HangUpEvent) {
            int numericId = ((HangUpEvent) event).connectionId;
            Iterator it = this.pendingReleases.iterator();
            while (it.hasNext()) { if (((Connection) it.next()).id == numericId) it.remove(); }
            Connection conn = findConnectionByNumericId(numericId);
            if (conn != null) {
                // Three cases: a connection with details is marked GONE and hung up; an answered
                // one without details is removed and remembered in lastHungUpId; an unanswered one
                // is removed and declined.
                if (conn.details != null) {
                    conn.setState(ConnectionState.GONE);
                    sendCommand(conn.callId, "hangUp");
                } else if (conn.answered) {
                    this.connections.remove(conn);
                    this.lastHungUpId = conn.callId;
                    sendCommand(conn.callId, "hangUp");
                } else {
                    this.connections.remove(conn);
                    sendCommand(conn.callId, "decline");
                }
                updateAudioState();
                updateAudioRoute();
            }
        } else if (event instanceof HoldRequestEvent) {
            HoldRequestEvent evt = (HoldRequestEvent) event;
            int numericId = evt.connectionId;
            boolean hold = evt.hold;
            Connection conn = findConnectionByNumericId(numericId);
            // Acts only on a change. Held connections are excluded from the mute derivation, so
            // updateAudioState runs before the command.
            if (conn != null && conn.held != hold) {
                conn.held = hold;
                updateAudioState();
                if (conn.details != null) {
                    Map holdArgs = CommandArgs.of(
                        new ValuePair("id", conn.callId),
                        new ValuePair("on", hold)
                    );
                    sendCommand(holdArgs, "hold");
                }
            }
        } else if (event instanceof MuteRequestEvent) {
            MuteRequestEvent evt = (MuteRequestEvent) event;
            boolean isMuted = evt.muted;
            // systemMuted is set to the requested value first. The branches below may overwrite it.
            this.systemMuted = isMuted;
            Boolean lastMuted = this.lastCallMuted;
            // With no last call mute state there is nothing to compare against, so only systemMuted
            // changes.
            if (lastMuted != null) {
                boolean lastMutedValue = lastMuted;
                // The request matches the known call state, so no earlier pushes are still
                // awaiting an echo.
                if (isMuted == lastMutedValue) {
                    this.muteHistory.clear();
                } else {
                    // A request equal to a value this controller pushed earlier is treated as its
                    // echo. The entries up to and including it are dropped, and the last call mute
                    // state is restored. For example, history [true, false] and a request of false
                    // drops both entries.
                    int i = this.muteHistory.indexOf(isMuted);
                    if (i >= 0) {
                        int toRemove = i + 1;
                        for (int j = 0; j < toRemove; j += 1) {
                            this.muteHistory.removeFirst();
                        }
                        this.systemMuted = lastMutedValue;
                        this.outputEvents.add(new AudioOutput(lastMutedValue));
                    } else {
                        // A genuine user request is applied only to a READY connection with
                        // details that is not held locally or remotely. Otherwise systemMuted
                        // keeps the requested value and nothing is sent.
                        Connection conn = findConnectionByNumericId(evt.connectionId);
                        if (conn != null) {
                            CallDetails details = conn.details;
                            if (details != null && conn.state == ConnectionState.READY && !conn.held && !details.heldRemotely) {
                                this.lastCallMuted = isMuted;
                                this.muteHistory.clear();
                                Map muteArgs = CommandArgs.of(
                                    new ValuePair("id", conn.callId),
                                    new ValuePair("muted", isMuted)
                                );
                                sendCommand(muteArgs, "telecomMute");
                            }
                        }
                    }
                }
            }
        } else if (event instanceof ActivationEvent) {
            ActivationEvent evt = (ActivationEvent) event;
            Connection conn = findConnectionByNumericId(evt.connectionId);
            boolean activated = evt.activated;
            // Activation clears the local hold and re-derives the mute state. DisconnectOutput is
            // emitted in both cases, carrying the activated flag.
            if (activated) {
                if (conn != null) conn.held = false;
                updateAudioState();
            }
            this.outputEvents.add(new DisconnectOutput(evt.callId, activated));
        } else if (event instanceof RoutesChangedEvent) {
            RoutesChangedEvent evt = (RoutesChangedEvent) event;
            int numericId = evt.connectionId;
            Map routes = evt.routes;
            Connection conn = findConnectionByNumericId(numericId);
            if (conn != null) {
                // Routes are stored even when they can't be sent yet, so the adoption path in
                // CallUpdateEvent can send them later.
                conn.routes = routes;
                sendConnectionRoutes(conn);
            }
        } else if (event instanceof HoldModeEvent) {
            int holdMode = ((HoldModeEvent) event).mode;
            HoldState state = this.holdState;
            // Mode 2 while not held gives HOLD, and mode 0 while held gives RESUME. Any other
            // pair, for example mode 2 while already held, gives NONE and sends nothing.
            HoldMode targetMode = (holdMode == 2 && !state.held) ? HoldMode.HOLD :
                                  (holdMode == 0 && state.held) ? HoldMode.RESUME : HoldMode.NONE;
            if (targetMode == HoldMode.HOLD) state.held = true;
            if (targetMode == HoldMode.RESUME) {
                state.held = false;
                state.remoteHold = false;
            }
            applyHoldMode(targetMode);
        } else if (event.equals(HangUpAllEvent.INSTANCE)) {
            // Iteration runs over connList. Iterating connections directly while
            // removeConnectionWithCause removes from it would throw
            // ConcurrentModificationException.
            List connList = CollectionUtils.toList(this.connections);
            Iterator it = connList.iterator();
            while (it.hasNext()) {
                removeConnectionWithCause((Connection) it.next(), DisconnectCause.OTHER);
            }
            this.lastHungUpId = null;
            this.recentHungUpIds.clear();
            updateHoldState();
            // Forgetting the reported route makes the next notifyAudioRoute report it again.
            this.lastAudioRoute = null;
        } else if (event.equals(NoOpEvent.INSTANCE)) {
            if (this.connections.isEmpty()) {
                // NoneOutput is emitted here only when nothing is tracked.
                this.outputEvents.add(NoneOutput.INSTANCE);
            }
        } else {
            Log2.unreachable();
            return null;
        }

        // Update tail outputs
        boolean hasLive = hasLiveConnection();
        if (hasLive) {
            this.hadActiveCall = true;
        } else if (this.hadActiveCall) {
            this.hadActiveCall = false;
            this.outputEvents.add(NoneOutput.INSTANCE);
        }
        Connection pending = findPendingIncoming();
        boolean ringing = pending != null;
        if (ringing != this.lastRinging) {
            this.lastRinging = ringing;
            this.outputEvents.add(new RingOutput(ringing));
        }
        return this.outputEvents;
    }

    /**
     * A connection counts as live once it has details or has been answered, whatever its state.
     */
    public boolean hasLiveConnection() {
        for (Connection conn : this.connections) {
            if (conn.details != null || conn.answered) return true;
        }
        return false;
    }

    /**
     * Returns the newest incoming connection that is unanswered and not yet handed to the system.
     * Its presence is what the tail reports as ringing.
     */
    public Connection findPendingIncoming() {
        for (int i = this.connections.size() - 1; i >= 0; i -= 1) {
            Connection conn = (Connection) this.connections.get(i);
            if (conn.incoming && !conn.answered && conn.state == ConnectionState.NONE) {
                return conn;
            }
        }
        return null;
    }

    /**
     * Reports the route change with whether any connection has details, then sends a routes
     * command for each connection with details that the system does not hold. updateAudioRoute
     * acts only when connections is empty, and may then pick SYSTEM again unless mustUseWebrtc is
     * set.
     */
    public void switchToWebrtc() {
        this.audioRoute = AudioMode.WEBRTC;
        boolean live = false;
        for (Connection conn : this.connections) {
            if (conn.details != null) { live = true; break; }
        }
        notifyAudioRoute(live);
        for (Connection conn : this.connections) {
            if (conn.details == null || conn.state != ConnectionState.NONE) continue;
            sendCommand(java.util.Collections.singletonMap("id", conn.callId), "routes");
        }
        updateAudioRoute();
    }

    /**
     * The caller chooses the cause. Under ADDING the cause waits for the system to confirm removal
     * through ConnectionRemovedEvent.
     */
    public void removeConnectionWithCause(Connection connection, int cause) {
        this.connections.remove(connection);
        ConnectionState state = connection.state;
        if (state == ConnectionState.READY) {
            this.outputEvents.add(new RemoveOutput(connection.id, cause));
        } else if (state == ConnectionState.ADDING) {
            connection.disconnectCause = cause;
            this.pendingReleases.add(connection);
        } else if (state == ConnectionState.NONE || state == ConnectionState.GONE) {
            // nothing
        } else {
            Log2.unreachable();
        }
    }

    /**
     * Does nothing under WEBRTC, which leaves the connection NONE.
     */
    public void addConnectionToSystem(Connection connection) {
        if (this.audioRoute != AudioMode.SYSTEM) return;
        connection.setState(ConnectionState.ADDING);
        this.outputEvents.add(new AddOutput(connection.id, connection.address, connection.videoEnabled, connection.incoming));
    }

    /**
     * Derives the muted state from the newest READY connection with details that is held neither
     * locally nor remotely, and uses false if there is none. Each value pushed out is recorded in
     * muteHistory so its echo can be recognised. For example, last state null, that connection
     * muted, and systemMuted false gives AudioOutput(true) and history [true].
     */
    public void updateAudioState() {
        ArrayList readyConns = new ArrayList();
        for (Connection conn : this.connections) {
            if (conn.state == ConnectionState.READY && conn.details != null) {
                readyConns.add(conn);
            }
        }
        if (readyConns.isEmpty()) {
            // With no READY connection left, a system mute that came from the last call is undone.
            if (Objects2.areEqual(this.lastCallMuted, Boolean.TRUE)) {
                this.outputEvents.add(new AudioOutput(false));
                this.systemMuted = false;
            }
            this.lastCallMuted = null;
            this.muteHistory.clear();
        } else {
            // Find last connection that is neither held locally nor held remotely
            Connection lastConn = null;
            for (int i = readyConns.size() - 1; i >= 0; i -= 1) {
                Connection c = (Connection) readyConns.get(i);
                if (c.held) continue;
                boolean heldRemotely = c.details.heldRemotely;
                if (!heldRemotely) { lastConn = c; break; }
            }
            boolean callMuted = false;
            if (lastConn != null) {
                CallDetails details = lastConn.details;
                if (details != null) callMuted = details.muted;
            }
            // Outputs only when the derived state changes. A change that already matches
            // systemMuted updates lastCallMuted but pushes nothing.
            if (!Boolean.valueOf(callMuted).equals(this.lastCallMuted)) {
                this.lastCallMuted = callMuted;
                if (callMuted != this.systemMuted) {
                    this.muteHistory.addLast(callMuted);
                    this.systemMuted = callMuted;
                    this.outputEvents.add(new AudioOutput(callMuted));
                }
            }
        }
    }

    /**
     * Once no connection has details after a call update, EmptyOutput is emitted once and both
     * hold flags reset. Mute and route are re-evaluated in every case.
     */
    public void updateHoldState() {
        if (this.needsStateCheck) {
            boolean hasLiveConn = false;
            for (Connection conn : this.connections) {
                if (conn.details != null) { hasLiveConn = true; break; }
            }
            if (!hasLiveConn) {
                this.needsStateCheck = false;
                this.outputEvents.add(EmptyOutput.INSTANCE);
                this.holdState.held = false;
                this.holdState.remoteHold = false;
            }
        }
        updateAudioState();
        updateAudioRoute();
    }

    /**
     * The route changes only with no connection tracked. For example, service available, telecom
     * enabled and no forced WEBRTC give SYSTEM.
     */
    public void updateAudioRoute() {
        if (!this.connections.isEmpty()) return;
        boolean shouldUseSystem = this.serviceAvailable && this.telecomEnabled && !this.mustUseWebrtc;
        this.audioRoute = shouldUseSystem ? AudioMode.SYSTEM : AudioMode.WEBRTC;
        notifyAudioRoute(false);
    }

    /**
     * Under READY the answer goes out at once. Otherwise it is kept in pendingAnswer for
     * ConnectionRemovedEvent, and a deferred NONE connection is handed to the system now.
     */
    public void updateConnectionFlag(Connection connection, boolean value) {
        connection.answered = true;
        if (connection.state == ConnectionState.READY) {
            this.outputEvents.add(new AnswerOutput(connection.id, value));
        } else {
            connection.pendingAnswer = value;
            if (connection.deferSystemAdd && connection.state == ConnectionState.NONE) {
                addConnectionToSystem(connection);
            }
        }
    }

    /**
     * Emits the route output and the telecom command only when the route differs from the last one
     * reported.
     */
    public void notifyAudioRoute(boolean hasLiveNegotiation) {
        AudioMode lastRoute = this.lastAudioRoute;
        AudioMode currentRoute = this.audioRoute;
        if (lastRoute == currentRoute) return;
        this.lastAudioRoute = currentRoute;
        this.outputEvents.add(new AudioRouteOutput(currentRoute, hasLiveNegotiation));
        boolean useSystem = this.audioRoute == AudioMode.SYSTEM;
        sendCommand(useSystem, "telecom");
    }

    /**
     * Routes go out only for a READY connection with details and stored routes. The id entry is
     * merged with the route map.
     */
    public void sendConnectionRoutes(Connection connection) {
        Map routes = connection.routes;
        if (routes == null) return;
        if (connection.details == null) return;
        if (connection.state != ConnectionState.READY) return;
        Map args = CommandArgs.merge(
            java.util.Collections.singletonMap("id", connection.callId),
            routes
        );
        sendCommand(args, "routes");
    }

    /**
     * Commands are queued as outputs in order with everything else and are not sent from here.
     */
    public void sendCommand(Object args, String name) {
        this.outputEvents.add(new CommandOutput(args, name));
    }

    /**
     * Returns the first match in insertion order, or null. A null call id matches a connection
     * whose call id is null.
     */
    public Connection findConnectionByCallId(String callId) {
        for (Connection conn : this.connections) {
            if (Objects2.areEqual(conn.callId, callId)) return conn;
        }
        return null;
    }

    /**
     * Returns the first match in insertion order, or null.
     */
    public Connection findConnectionByNumericId(int numericId) {
        for (Connection conn : this.connections) {
            if (conn.id == numericId) return conn;
        }
        return null;
    }

    /**
     * The hold command carries a null id and is sent only while some connection has details.
     */
    public void applyHoldMode(HoldMode mode) {
        switch (mode) {
            case NONE: break;
            case HOLD: case RESUME: {
                boolean hasLive = false;
                for (Connection conn : this.connections) {
                    if (conn.details != null) { hasLive = true; break; }
                }
                if (!hasLive) return;
                boolean desiredHold = (mode == HoldMode.HOLD);
                Map holdArgs = CommandArgs.of(new ValuePair("id", null), new ValuePair("on", desiredHold));
                sendCommand(holdArgs, "hold");
                break;
            }
            default: {
                Log2.unreachable();
                break;
            }
        }
    }

    /**
     * Fires once per outgoing READY connection. The ReadyOutput carries a null call id, unlike the
     * one sent for CallResumeEvent.
     */
    public void queueCallReady(Connection connection) {
        if (connection.incoming || connection.readyNotified) return;
        if (connection.state != ConnectionState.READY) return;
        connection.readyNotified = true;
        this.outputEvents.add(new ReadyOutput(connection.id, null));
    }
}
