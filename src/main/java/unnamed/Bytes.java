package unnamed;

public final class Bytes {
    private Bytes() {
    }

    /**
     * Joins the bytes, each turned to text by transform (or its decimal value when transform is
     * null), with separator between them. Bit 1 of defaults asks for the default separator ", ".
     */
    public static String join(byte[] bytes, CharSequence separator, SingleArgFunction transform, int defaults) {
        CharSequence between = (defaults & 1) != 0 || separator == null ? ", " : separator;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(between);
            }
            Byte value = bytes[i];
            builder.append(transform != null ? String.valueOf(transform.invoke(value)) : String.valueOf(value));
        }
        return builder.toString();
    }
}
