/*
 * A value object for ProtoTag that stores a tag number and an integer encoding. It compares equal
 * to any ProtoTag with the same tag and the same encoding.
 */
package unnamed;

/** A field's protobuf tag number and integer encoding. */
public final class ProtoTagImpl implements ProtoTag {
    private final int tag;
    private final IntegerEncoding intEncoding;

    public ProtoTagImpl(int tag, IntegerEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntegerEncoding intEncoding() {
        return intEncoding;
    }

    @Override
    public boolean equals(Object other) {
        // Encodings are compared by reference, so two tags match only when they hold the very same
        // encoding object.
        return other instanceof ProtoTag && ((ProtoTag) other).tag() == tag && ((ProtoTag) other).intEncoding() == intEncoding;
    }

    @Override
    public int hashCode() {
        // Each part is XORed with a fixed constant and the two are added. Equal tag and encoding
        // give equal hashes, and hashCode needs a non-null encoding.
        return (tag ^ 14552422) + (intEncoding.hashCode() ^ 2041407134);
    }

    @Override
    public String toString() {
        return "@ProtoTag(tag=" + tag + ", intEncoding=" + intEncoding + ")";
    }
}
