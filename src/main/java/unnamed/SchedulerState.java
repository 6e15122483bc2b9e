package unnamed;

/** The reminder scheduler's state; AlarmScheduler holds it, and nothing is kept in it yet. */
public final class SchedulerState {
}
