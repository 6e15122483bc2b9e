package unnamed;

/** The signal a sink is told after the primary one. */
public final class SecondarySignal implements Signal {
}
