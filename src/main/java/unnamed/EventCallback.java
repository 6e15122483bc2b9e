package unnamed;

/**
 * Implementers can leave onEvent alone, because the default ignores events.
 */
public interface EventCallback {

  /**
   * Called when an event is raised.
   *
   * @param event the event.
   */
  default void onEvent(EventPayload event) {}
}
