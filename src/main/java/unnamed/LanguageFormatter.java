package unnamed;

import java.util.Map;

/** Shapes one recogniser's language answer for the channel reply. */
public interface LanguageFormatter {
    Object format(Map service);
}
