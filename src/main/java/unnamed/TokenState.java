package unnamed;

/** An installation's tokens: the refresh token and the current auth token with its expiry (ms). */
public final class TokenState {
    public final Object installation;
    public final Object refreshToken;
    public final String authToken;
    public final long expiry;

    public TokenState(InstallationId installation, String refreshToken, String authToken, long expiry) {
        this.installation = installation;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiry = expiry;
    }
}
