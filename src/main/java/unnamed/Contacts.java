package unnamed;

/** The contacts' side of the app, made when an engine starts. */
public final class Contacts {
    public static final Contacts instance = new Contacts();

    private Contacts() {
    }
}
