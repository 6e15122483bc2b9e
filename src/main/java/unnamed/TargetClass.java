package unnamed;

/** The class that a generable type's detail describes. */
public final class TargetClass {
    public final Class<?> type;

    public TargetClass(Class<?> type) {
        this.type = type;
    }
}
