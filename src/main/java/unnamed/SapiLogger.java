package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Takes prompt-cache usage rows in order; keeps the latest for the log. */
public final class SapiLogger {
    public final List<SapiEvent> logged = new ArrayList<>();

    public synchronized void log(RequestHolder row, SapiEvent event) {
        if (logged.size() == 100) logged.remove(0);
        logged.add(event);
        AppLog.log(3, "PromptCache", event.name(), null);
    }
}
