package unnamed;

/** A capture request under way; active until it ends. */
public final class InFlightRequest {
    public boolean active = true;
}
