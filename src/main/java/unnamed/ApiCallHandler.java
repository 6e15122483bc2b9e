package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Answers one call of a camera API that Dart makes, chosen by index as the channel names give it:
 * the answer is a one-item list, or the error's class, message and no details.
 */
public abstract class ApiCallHandler implements MessageChannel.Handler {
    public final ApiRegistrar registrar;
    public final int index;

    protected ApiCallHandler(ApiHost host, int index) {
        this.registrar = host.registrar;
        this.index = index;
    }

    /** The call's result, from its arguments. */
    protected abstract Object answer(List args);

    @Override
    public final void onMessage(Object message, Consumer<Object> reply) {
        List args = (List) message;
        List answer;
        try {
            answer = Collections.singletonList(answer(args));
        } catch (RuntimeException e) {
            answer = ApiRegistrar.wrapError(e);
        }
        reply.accept(answer);
    }
}
