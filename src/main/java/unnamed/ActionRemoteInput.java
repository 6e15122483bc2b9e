package unnamed;

import java.util.Set;

/**
 * An input a notification action asks for: free-form text, a choice among choices, or data of
 * the allowed MIME types only.
 */
public final class ActionRemoteInput {
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final Set<String> allowedDataTypes;

    public ActionRemoteInput(CharSequence[] choices, boolean allowFreeFormInput, Set<String> allowedDataTypes) {
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.allowedDataTypes = allowedDataTypes;
    }
}
