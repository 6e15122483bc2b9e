package unnamed;

public final class ly6 {
    public static final lz6 v = ProtoArrayList.EMPTY;
}
