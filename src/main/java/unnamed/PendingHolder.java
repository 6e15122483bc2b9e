package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Values of a set of providers; providers that come before values exists wait in pendingProviders. */
public final class PendingHolder {
    public final ArrayList<Provider> pendingProviders = new ArrayList<>();
    public List<Object> values;
}
