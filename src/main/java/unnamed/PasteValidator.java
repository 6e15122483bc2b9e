package unnamed;

import android.content.ClipDescription;

import java.util.List;

/** Decides whether clipboard content is pasted as a picture. */
public final class PasteValidator {
    private PasteValidator() {
    }

    /**
     * True when the content holds no text, has a URI, and one of its types is one of the accepted
     * ones (which may be wildcards such as image/*).
     */
    public static boolean accepts(boolean hasText, boolean hasUri, List<String> types, List<String> accepted) {
        if (hasText || !hasUri) return false;
        for (String type : types) {
            for (String wanted : accepted) {
                if (ClipDescription.compareMimeTypes(type, wanted)) return true;
            }
        }
        return false;
    }
}
