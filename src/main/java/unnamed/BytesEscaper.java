/*
 * Turns a byte sequence into text, one byte at a time. Quotes, backslash, the common control bytes
 * and every byte outside printable ASCII become backslash escapes.
 */
package unnamed;

public abstract class BytesEscaper {

    public static String escapeBytes(ByteSequence bytes) {
        // The builder starts at one char per byte. Escapes take two or four chars, so it may grow
        // past that.
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            // Double quote (34) and single quote (39) are escaped first. Backslash (92) skips the
            // switch and is doubled in the final else.
            if (b == 34) {
                sb.append("\\\"");
            } else if (b == 39) {
                sb.append("\\'");
            } else if (b != 92) {
                switch (b) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Non-printable bytes become three-digit octal escapes.
                        if (b < 32 || b > 126) {
                            sb.append('\\');
                            // The byte is sign-extended to int, so the masks keep only its low
                            // eight bits as three octal digits. For b = -1 the digits are 3, 7, 7,
                            // giving \377; for b = 0 they give \000.
                            sb.append((char) (((b >>> 6) & 3) + 48));
                            sb.append((char) (((b >>> 3) & 7) + 48));
                            sb.append((char) ((b & 7) + 48));
                        } else {
                            // Only bytes 32 to 126 reach here, so the char equals the byte value.
                            sb.append((char) b);
                        }
                        break;
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
}
