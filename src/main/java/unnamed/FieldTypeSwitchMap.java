/*
 * Builds a lookup table that turns a ProtoFieldType constant into a small case number, so code can
 * switch on CASE_INDEX[type.ordinal()] rather than on the enum itself. The numbers run from 1 to
 * 17 in the order the constants are listed.
 */
package unnamed;

// Maps each field type to its case index; constants missing at runtime are skipped.
public abstract class FieldTypeSwitchMap {
    /**
     * Sized to the enum's constant count. Any slot that is never assigned keeps 0, which matches
     * no numbered case, so a switch on it falls to its default branch.
     */
    public static final int[] CASE_INDEX = new int[ProtoFieldType.values().length];

    static {
        // Each assignment sits in its own try block, so a NoSuchFieldError for one constant leaves
        // the others mapped. For example, BOOL still maps to 1 even if BYTES cannot be resolved.
        try {
            CASE_INDEX[ProtoFieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            CASE_INDEX[ProtoFieldType.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
