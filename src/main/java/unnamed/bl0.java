package unnamed;

import java.util.concurrent.Executor;

/** Schedules event work on its executor (b). */
public final class bl0 {
    public final Executor b;

    public bl0(Executor executor) {
        this.b = executor;
    }
}
