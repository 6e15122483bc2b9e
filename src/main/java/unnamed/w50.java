package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class w50 {
    public static final Charset a = StandardCharsets.UTF_8;
}
