package unnamed;

/** The signal a sink is told first. */
public final class PrimarySignal implements Signal {
}
