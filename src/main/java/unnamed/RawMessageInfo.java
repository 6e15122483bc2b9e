package unnamed;

public final class RawMessageInfo extends Encoder2 {
    public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
