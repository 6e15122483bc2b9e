package unnamed;

import java.util.ArrayList;

/** A task not yet finished; its listeners are told once it is, or at once if it already is. */
public final class ListenableTask {
    private final ArrayList<TaskCompleteListener> listeners = new ArrayList<>();
    private CompletedTask outcome;

    public void addCompletionListener(TaskCompleteListener listener) {
        CompletedTask done;
        synchronized (this) {
            done = outcome;
            if (done == null) {
                listeners.add(listener);
            }
        }
        if (done != null) {
            listener.onComplete(done);
        }
    }

    public void addListener(TaskCompleteListener listener) {
        addCompletionListener(listener);
    }

    /** Only the first outcome counts; false for a later one. */
    public boolean finish(CompletedTask result) {
        ArrayList<TaskCompleteListener> told;
        synchronized (this) {
            if (outcome != null) {
                return false;
            }
            outcome = result;
            told = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskCompleteListener listener : told) {
            listener.onComplete(result);
        }
        return true;
    }
}
