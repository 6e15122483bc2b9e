/*
 * Holds a push context and a WebPushKeyManager built from that same context.
 */
package unnamed;

public final class RegistrationHolder {
    public final WebPushKeyManager keyManager;
    public final PushContext config;


    public RegistrationHolder(PushContext config) {
        this.config = config;
        this.keyManager = new WebPushKeyManager(config);
    }
}
