package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** Looks an entry up by name; the lookup may suspend, and SuspendingLookup re-enters it. */
public abstract class LookupService {
    public static Object lookup(LookupService service, Context context, String name, Continuation continuation) {
        return service.find(context, name, continuation);
    }

    protected abstract Object find(Context context, String name, Continuation continuation);
}
