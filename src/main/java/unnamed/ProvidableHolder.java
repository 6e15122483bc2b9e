package unnamed;

/** A dependency whose provider comes later, once; deferred waits for it until then. */
public final class ProvidableHolder {
    public static final Provider NOT_PROVIDED = () -> null;

    public Provider provider = NOT_PROVIDED;
    public Deferred deferred;

    public ProvidableHolder(Deferred deferred) {
        this.deferred = deferred;
    }
}
