/*
 * Acts as one step in a chain of language-support checks. Each step stores a recogniser's answer,
 * if there is one, in the shared output list. It then passes index + 1 and every other argument
 * back to SpeechRecognitionUtils.checkLanguageSupport, which walks on through services.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

/** Takes one recogniser's language answer, then asks the next recogniser in the list. */
public final class LanguageCheckStep {
    public final int index;
    public final ChannelResult callback;
    public final LanguageFormatter formatter;
    public final BoolHolder persist;
    public final Context context;
    public final String askedOf;
    public final ArrayList services;
    public final ArrayList output;

    public LanguageCheckStep(int index, ChannelResult callback, LanguageFormatter formatter, BoolHolder persist,
            Context context, String askedOf, ArrayList services, ArrayList output) {
        this.index = index;
        this.callback = callback;
        this.formatter = formatter;
        this.persist = persist;
        this.context = context;
        this.askedOf = askedOf;
        this.services = services;
        this.output = output;
    }

    public void invoke(Map result, boolean success) {
        // A null result adds nothing, but the walk still moves on, so one recogniser without an
        // answer does not stop the rest; success is not read here.
        if (result != null) output.add(result);
        SpeechRecognitionUtils.checkLanguageSupport(
                index + 1, callback, formatter, persist, context, askedOf, services, output);
    }
}
