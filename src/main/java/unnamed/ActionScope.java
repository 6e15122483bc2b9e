package unnamed;

/** The scope a CoroutineAction runs in; its callers read nothing from it yet. */
public interface ActionScope {
}
