package unnamed;

import java.util.List;

/** The activity transitions asked for, with the tag the app attributes the work to. */
public final class TransitionRequest {
    public final List<TransitionSpec> transitions;
    public final String tag;
    public final List clients;
    public String attributionTag;

    public TransitionRequest(List<TransitionSpec> transitions, String tag, List clients, String attributionTag) {
        this.transitions = transitions;
        this.tag = tag;
        this.clients = clients;
        this.attributionTag = attributionTag;
    }
}
