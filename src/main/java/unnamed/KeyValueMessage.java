/*
 * Message type with two string fields and an int. When the class loads, it registers itself with
 * its base class using one shared default instance.
 */
package unnamed;

public final class KeyValueMessage extends xn5 implements ix5 {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        KeyValueMessage instance = new KeyValueMessage();
        DEFAULT_INSTANCE = instance;
        xn5.h(KeyValueMessage.class, instance);
    }

    @Override
    public final Object m(int method, xn5 message) {
        // Cases are numbered method - 1, so method 1 returns byte 1, 3 a vz5 over the default
        // instance, 4 a new instance, 5 a qm6 and 6 the default; 2 and all other values return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                return new vz5(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new KeyValueMessage();
            case 4:
                return new qm6(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
