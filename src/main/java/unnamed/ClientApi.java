package unnamed;

/** The Dart side of the web view client API: calls to it go through registrar. */
public final class ClientApi {
    public final ApiRegistrar registrar;

    public ClientApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
