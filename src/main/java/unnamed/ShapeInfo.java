package unnamed;

/** The shape of the display, handed to insets that track it. */
public final class ShapeInfo {
}
