package unnamed;

public final class a87 extends Encoder2 {
    public a87(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
