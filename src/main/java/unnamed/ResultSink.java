package unnamed;

import java.util.List;

/**
 * Where a channel call's answer goes: a value, or an error with a code, a message and details.
 */
public interface ResultSink {
    void success(Object value);

    void error(String code, String message, Object details);

    /**
     * Takes an answer in its list form: one element is a value, three are an error's code, message
     * and details.
     */
    default void accept(List reply) {
        if (reply.size() == 3) {
            error((String) reply.get(0), (String) reply.get(1), reply.get(2));
        } else {
            success(reply.isEmpty() ? null : reply.get(0));
        }
    }
}
