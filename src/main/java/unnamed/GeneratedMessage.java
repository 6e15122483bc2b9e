/*
 * Message class that registers a shared default instance at class load. dynamicMethod answers the
 * runtime's numbered requests with the memoized flag, schema info, a new instance, a builder or
 * the default instance, and for any other number it records the flag.
 */
package unnamed;

public final class GeneratedMessage extends MessageBase implements MessageContract {
    private static final GeneratedMessage DEFAULT_INSTANCE = new GeneratedMessage();
    private int bitField0;
    private NestedMessage extras;
    private int status;
    /**
     * Starts at 2, a value distinct from the 0 and 1 that the default branch of dynamicMethod
     * writes.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoList items = ProtoLists.EMPTY;

    static {
        MessageBase.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase messageBase) {
        // Switches on method minus one: method 1 returns the flag, 3 the schema info, 4 a fresh
        // message, 5 a builder and 6 the default instance. Method 2 and every other value fall to
        // the default branch.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.STATUS_VERIFIER, "", ""});
            case 3:
                return new GeneratedMessage();
            case 4:
                return new MessageBuilder(9, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (messageBase == null ? 0 : 1);
                return null;
        }
    }

    public final ProtoList getItems() {
        return this.items;
    }

    public final int getStatusValue() {
        int value;
        // Maps status 0 to 1, 1 to 2, 2 to 3 and anything else to 0, then turns 0 into 1, so an
        // unknown status such as 7 also reads as 1.
        if (this.status == 0) {
            value = 1;
        } else if (this.status == 1) {
            value = 2;
        } else if (this.status == 2) {
            value = 3;
        } else {
            value = 0;
        }
        if (value == 0) {
            return 1;
        }
        return value;
    }
}
