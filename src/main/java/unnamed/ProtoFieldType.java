package unnamed;

/** The protocol's field types, each with the wire type its values travel in. */
public enum ProtoFieldType {
    BOOL(0), BYTES(2), DOUBLE(1), ENUM(0), FIXED32(5), FIXED64(1), FLOAT(5), INT32(0), INT64(0), MESSAGE(2),
    SFIXED32(5), SFIXED64(1), SINT32(0), SINT64(0), STRING(2), UINT32(0), UINT64(0);

    public final int wireType;

    ProtoFieldType(int wireType) {
        this.wireType = wireType;
    }
}
