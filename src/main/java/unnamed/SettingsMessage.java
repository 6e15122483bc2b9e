/*
 * A generated lite message with ten private fields and one default instance registered at class
 * load. dynamicMethod answers operation codes: 1 returns the byte 1, 3 a MessageInfo, 4 a new
 * empty message, 5 a builder and 6 the shared default instance; any other code returns null.
 */
package unnamed;

public final class SettingsMessage extends GeneratedLite implements LiteMessageMarker
{

    private int bitField0_;
    private int frameRate_;
    private int width_;
    private int height_;
    private int mode_;
    /**
     * active_ starts true and both strings start empty, while the other fields take Java's zero
     * defaults.
     */
    private boolean active_ = true;
    private String name_ = "";
    private boolean enabled_;
    private String label_ = "";
    private int level_;

    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        // The object stored in DEFAULT_INSTANCE is the one registered, so lookups by class and
        // code 6 return the same shared instance.
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedLite defaultInstance) {
        switch (method) {
        case 1:
            return (byte) 1;
        case 3:
            Object[] args = {
                    "",
                    "",
                    "",
                    FieldVerifier.THIRD,
                    "",
                    "",
                    FieldVerifier.FIRST,
                    "",
                    FieldVerifier.SECOND,
                    "",
                    FieldVerifier.SECOND,
                    "",
                    FieldVerifier.SECOND,
                    "",
                    ""
            };
            return new MessageInfo(DEFAULT_INSTANCE, "", args);
        case 4:
            return new SettingsMessage();
        case 6:
            return DEFAULT_INSTANCE;
        case 5:
            return new MessageBuilder(26, DEFAULT_INSTANCE);
        default:
            return null;
        }
    }
}
