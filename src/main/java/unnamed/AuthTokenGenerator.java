package unnamed;

/** Fetches a fresh auth token; true when one was stored. */
public interface AuthTokenGenerator {
    boolean generateAuthToken();
}
