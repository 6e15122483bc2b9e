/*
 * Keys each opener by the two class names joined with "->", so registering the same pair again
 * replaces the earlier opener.
 */
package unnamed;

import java.util.HashMap;

/** The openers registered for each pair of model class and data class. */
public final class LoaderRegistry {
    public final HashMap<String, ResourceFactory> openers = new HashMap<>();

    public void register(Class model, Class data, ResourceFactory opener) {
        openers.put(model.getName() + "->" + data.getName(), opener);
    }

    public ResourceFactory loaderFor(Class model, Class data) {
        // The lookup needs an exact class match: no superclass is tried, and a missing pair throws
        // instead of answering null.
        ResourceFactory opener = openers.get(model.getName() + "->" + data.getName());
        if (opener == null) {
            throw new IllegalArgumentException("No loader for " + model.getName() + " to " + data.getName());
        }
        return opener;
    }
}
