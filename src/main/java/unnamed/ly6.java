package unnamed;

public final class ly6 {
    public static final ProtoIntList v = ProtoArrayList.EMPTY;
}
