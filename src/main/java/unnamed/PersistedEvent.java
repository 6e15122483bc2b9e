/*
 * Immutable value pairing an event's numeric id with its transport context and payload, compared
 * and hashed on all three fields.
 */
package unnamed;

public final class PersistedEvent {
  public final long id;

  public final TransportContext transportContext;

  public final EventPayload event;

  public PersistedEvent(long id, TransportContext transportContext, EventPayload event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (other instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) other;
      return this.id == that.id
          && this.transportContext.equals(that.transportContext)
          && this.event.equals(that.event);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The long id is folded to an int by XOR-ing its high and low halves with a constant, then
    // each field is mixed in by multiplying by 1000003; this object's transportContext and event
    // must be non-null, or equals and hashCode throw.
    int result = ((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003;
    result = (result ^ transportContext.hashCode()) * 1000003;
    return result ^ event.hashCode();
  }

  @Override
  public final String toString() {
    return "PersistedEvent{"
        + "id=" + id
        + ", transportContext=" + transportContext
        + ", event=" + event
        + '}';
  }
}
