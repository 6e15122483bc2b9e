/*
 * Joins two contexts into one flat, read-only list of parts, so joining joined contexts never
 * nests Joined inside Joined; lookups search from the last part back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Joins CallContexts. */
public final class Contexts {
    private Contexts() {
    }

    public static CallContext combine(CallContext first, CallContext second) {
        List<CallContext> parts = new ArrayList<>();
        addParts(parts, first);
        addParts(parts, second);
        return new Joined(Collections.unmodifiableList(parts));
    }

    private static void addParts(List<CallContext> parts, CallContext context) {
        // A Joined's parts are spliced in and null adds nothing; for example, combine(Joined[a,b],
        // c) gives parts [a,b,c].
        if (context instanceof Joined) parts.addAll(((Joined) context).parts);
        else if (context != null) parts.add(context);
    }

    /** Several parts; a later part of a kind hides an earlier one. */
    static final class Joined implements CallContext {
        final List<CallContext> parts;

        Joined(List<CallContext> parts) {
            this.parts = parts;
        }

        @Override
        public <T> T find(Class<T> kind) {
            // Searching from the end lets second's parts win over first's.
            for (int i = parts.size() - 1; i >= 0; i--) {
                T found = parts.get(i).find(kind);
                if (found != null) return found;
            }
            return null;
        }
    }
}
