package unnamed;

import java.util.List;

/**
 * What a call session asks of the audio: its route names, in order of preference.
 */
public final class SessionRequest {
    public final List items;

    public SessionRequest(List items) {
        this.items = items;
    }
}
