package unnamed;

/** The on-device model's side of the app, answered on the "weft/standin_model" channel. */
public final class StandinModel {
    public static final StandinModel INSTANCE = new StandinModel();

    private StandinModel() {
    }
}
