package unnamed;

/** How a field is written in protobuf form: its tag number and the encoding of its integers. */
public interface ProtoTag {
    int tag();

    IntegerEncoding intEncoding();
}
