package unnamed;

public final class MessageSchemaInfo extends Encoder2 {
    public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
