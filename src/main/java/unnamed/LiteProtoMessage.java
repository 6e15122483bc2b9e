/*
 * Message class built on xn5 whose single dispatch method m answers numbered requests. Depending
 * on the number, it returns a new instance, a qm6 wrapper of the shared default, a vz5 field
 * table, the default itself or the byte 1. The static block creates the default instance and
 * passes it, with the class, to xn5.h when the class loads.
 */
package unnamed;

public final class LiteProtoMessage extends xn5 implements ix5 {
    
    private static final LiteProtoMessage DEFAULT_INSTANCE;

    private int bitFields;
    private String nameText = "";
    private String valueText = "";
    private int flagsCount;
    private String extraText = "";
    private SubMessage subMessage;
    private int versionCode;
    private boolean enabledFlag;
    private boolean readyFlag;
    private boolean pendingFlag;
    private long timestamp;
    private int mode;
    private boolean activeFlag;

    @Override
    public final Object m(int op, xn5 message) {
        
        // Cases match op minus one: op 1 gives byte 1, op 3 the table, op 4 a fresh instance, op 5
        // the wrapper and op 6 the default. Any other op returns null.
        switch (op - 1) {
            case 3:
                return new LiteProtoMessage();
                
            case 4:
                return new qm6(DEFAULT_INSTANCE);
                
            case 2:
                Object[] entries = {
                    "",
                    "",
                    "",
                    "",
                    "",
                    FieldTypes.FIRST_VERIFIER,
                    "",
                    "",
                    "",
                    "",
                    FieldTypes.SECOND_VERIFIER,
                    "",
                    "",
                    "",
                    ""
                };
                return new vz5(
                    DEFAULT_INSTANCE,
                    "",
                    entries
                );
                
            case 5:
                return DEFAULT_INSTANCE;
                
            case 0:
                return (byte) 1;
                
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new LiteProtoMessage();
        xn5.h(
            LiteProtoMessage.class,
            DEFAULT_INSTANCE
        );
    }
}
