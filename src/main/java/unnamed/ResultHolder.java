package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A value kept for later answers; also the message the prompt client hands its executor, and the
 * builder of a prompt's token counts. As the holder of a client's pending calls, results maps each
 * call's completion source to the flag it was registered with; made with (owner, source) it is the
 * listener that drops source from owner's results once its task finishes.
 */
public final class ResultHolder implements TaskCompleteListener {
    public Object value;
    public int totalLength;
    public int prefixLength;
    public final Map<CompletionSource, Boolean> results = Collections.synchronizedMap(new WeakHashMap<>());
    private ResultHolder owner;
    private CompletionSource source;

    public ResultHolder() {
    }

    public ResultHolder(Object value) {
        this.value = value;
    }

    public ResultHolder(int fieldCount, boolean frozen) {
    }

    public ResultHolder(ResultHolder owner, CompletionSource source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void onComplete(AsyncResult task) {
        owner.results.remove(source);
    }
}
