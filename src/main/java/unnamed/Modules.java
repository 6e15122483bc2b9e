package unnamed;

/** The engine's optional modules, answered on the "weft/modules" channel by ChannelCallHandler. */
public final class Modules {
    public static final Modules INSTANCE = new Modules();

    private Modules() {
    }
}
