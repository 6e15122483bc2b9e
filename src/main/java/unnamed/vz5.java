package unnamed;

public final class vz5 extends Encoder2 {
    public vz5(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
