package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A player's listeners; an event is a Callback invoked with each listener in turn. */
public final class PlayerListeners {
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    /** eventId names the event (21: the audio session id changed). */
    public void sendEvent(int eventId, Callback event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
