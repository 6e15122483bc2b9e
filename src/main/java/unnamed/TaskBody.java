package unnamed;

/** The work a DelayedTask does when its time comes. */
public interface TaskBody {
    void run();
}
