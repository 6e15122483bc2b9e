package unnamed;

/** An object constructor that cannot make anything: construct() throws its message. */
public final class FailingObjectConstructor implements ObjectConstructor {
    public final String message;
    public final int kind;
    public final boolean flag;

    public FailingObjectConstructor(String message, int kind, boolean flag) {
        this.message = message;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object construct() {
        throw new IllegalStateException(message);
    }
}
