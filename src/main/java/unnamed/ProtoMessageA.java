/*
 * Message type holding several ints, two booleans and an int list that starts as the shared empty
 * list. When the class loads, it registers with fy6 using one default instance.
 */
package unnamed;

public final class ProtoMessageA extends fy6 {
    private static final ProtoMessageA DEFAULT_INSTANCE;
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzg;
    private boolean zzh;
    private int zzj;
    private int zzk;
    private ProtoIntList zzi = ly6.EMPTY_INT_LIST;

    static {
        ProtoMessageA requestMsg = new ProtoMessageA();
        DEFAULT_INSTANCE = requestMsg;
        fy6.e(ProtoMessageA.class, requestMsg);
    }

    @Override
    public final Object j(int i, fy6 message) {
        // Cases are numbered i - 1: 1 returns byte 1, 3 an a87 built from the default and an
        // eleven-entry array, 4 a new instance, 5 a zn5 over the default and 6 the default; others
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", "", io5.d, "", "", "", "", io5.c, "", io5.b};
                ProtoMessageA dataQuery = DEFAULT_INSTANCE;
                return new a87(dataQuery, "", objects);
            case 3:
                return new ProtoMessageA();
            case 4:
                return new zn5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
