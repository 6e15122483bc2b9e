package unnamed;

/**
 * Something that happened to a call or to the lock-screen state of the window. Call events are fed
 * to the call state; the lock-screen ones go to EngineStarter.updateShowWhenLocked.
 */
public interface CallEvent {
}
