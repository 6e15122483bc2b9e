package unnamed;

/** Gives the web view objects their way to Dart. */
public final class InstanceHolder {
    public final Registrar registrar;

    public InstanceHolder(Registrar registrar) {
        this.registrar = registrar;
    }
}
