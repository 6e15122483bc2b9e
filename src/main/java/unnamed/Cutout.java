package unnamed;

/** The subject cutout's side of the app, answered on the "weft/cutout" channel. */
public final class Cutout {
    public static final Cutout INSTANCE = new Cutout();

    private Cutout() {
    }
}
