package unnamed;

/**
 * Protocol-buffer-lite message with settings, name, email and token fields, registered under its
 * default instance when the class loads. dynamicMethod answers runtime requests by code: 1 returns
 * the memoized initialization byte, 3 the message info, 4 a new instance, 5 a wrapper around the
 * default instance, and 6 the default instance itself. Any other code stores 0 or 1 in the
 * memoized byte, depending on whether other is null, and returns null. For example, code 2 with a
 * non-null other stores 1.
 */
public final class SettingsMessage2 extends GeneratedMessageLite {
    private int bitField;
    private Settings settings;
    private String name;
    private String email;
    private String token;
    private byte memoizedIsInitialized;
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();

    public SettingsMessage2() {
        super();
        // 2 differs from both 0 and 1, the only values dynamicMethod stores, so it shows that
        // nothing has been memoized yet.
        this.memoizedIsInitialized = ((byte)2);
        this.name = "";
        this.email = "";
        this.token = "";
    }

    // Dispatches the runtime operations by their code.
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite other) {
        Object result;
        switch(methodToInvoke - 1) {
            case 0: {
                result = this.memoizedIsInitialized;
                break;
            }
            case 3: {
                result = new SettingsMessage2();
                break;
            }
            case 5: {
                result = DEFAULT_INSTANCE;
                break;
            }
            case 4: {
                result = new MessageDefaultWrapper(DEFAULT_INSTANCE);
                break;
            }
            case 2: {
                result = new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                break;
            }
            default: {
                if(other == null) {
                    methodToInvoke = 0;
                }
                else {
                    methodToInvoke = 1;
                }

                this.memoizedIsInitialized = ((byte)methodToInvoke);
                result = null;
                break;
            }
        }

        return result;
    }

    static {
        // DEFAULT_INSTANCE is initialized above this block, so a constructed instance is what gets
        // registered.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }
}
