package unnamed;

/** A thread waiting on a future (a), in a list linked through b; c marks a list no longer kept. */
public final class bp7 {
    public static final bp7 c = new bp7(null);
    public volatile Thread a;
    public volatile bp7 b;

    public bp7(Thread thread) {
        this.a = thread;
    }
}
