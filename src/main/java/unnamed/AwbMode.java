package unnamed;

import java.util.List;

public final class AwbMode {
    public static final List MODES;
    public final int value;

    static {
        AwbMode awbMode = new AwbMode(0);
        AwbMode awbMode2 = new AwbMode(1);
        AwbMode awbMode3 = new AwbMode(6);
        AwbMode awbMode4 = new AwbMode(5);
        AwbMode awbMode5 = new AwbMode(2);
        AwbMode awbMode6 = new AwbMode(3);
        AwbMode awbMode7 = new AwbMode(8);
        AwbMode awbMode8 = new AwbMode(7);
        MODES = ListFactory.of(new AwbMode[]{awbMode, awbMode2, awbMode3, awbMode4, awbMode5, awbMode6, awbMode7, awbMode8});
    }

    public AwbMode(int value) {
        this.value = value;
    }


    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof AwbMode)) {
            return false;
        }
        return value == ((AwbMode) obj).value;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Integer.hashCode(value);
    }

    @Override // java.lang.Object
    public String toString() {
        return "AwbMode(value=" + value + ")";
    }
}
