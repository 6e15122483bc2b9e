package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/** A player's listeners, each told every event with its id. */
public final class PlayerListeners {
    public final CopyOnWriteArrayList<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();

    public void sendEvent(int eventId, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) {
            listener.accept(eventId, event);
        }
    }
}
