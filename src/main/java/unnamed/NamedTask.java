package unnamed;

import android.util.Log;

/**
 * Runs a block under a name that says what it is for. Kind 15 runs the block and logs a failure
 * with that name instead of letting it end the thread.
 */
public final class NamedTask implements Runnable {
    public final int kind;
    public final Object block;
    public final String name;

    public NamedTask(int kind, Object block, String name) {
        this.kind = kind;
        this.block = block;
        this.name = name;
    }

    @Override
    public final void run() {
        if (kind != 15) {
            throw new IllegalStateException("No task kind " + kind);
        }
        try {
            ((ThrowingSupplier) block).invoke();
        } catch (Throwable e) {
            Log.w("Weft", "Failed: " + name, e);
        }
    }
}
