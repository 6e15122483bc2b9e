package unnamed;

import java.util.HashSet;

/** The completion sources whose tasks have not finished; changed under lock. */
public class TaskRegistry {
    public final Object lock = new Object();
    public final HashSet<Object> pendingSources = new HashSet<>();
}
