package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Takes the prompt client's usage events in order; keeps the latest for the log. */
public final class PromptExecutor {
    public final List<EventCode> sent = new ArrayList<>();

    public synchronized void submit(ResultHolder message, EventCode code) {
        if (sent.size() == 100) sent.remove(0);
        sent.add(code);
        AppLog.log(3, "Prompt", code.name(), null);
    }
}
