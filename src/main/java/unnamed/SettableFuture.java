package unnamed;

/** A future that is given its value. */
public final class SettableFuture extends com.google.common.util.concurrent.a {
}
