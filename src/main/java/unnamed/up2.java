package unnamed;

/** How urgently an event is sent. */
public enum up2 {
    DEFAULT, VERY_LOW, HIGHEST
}
