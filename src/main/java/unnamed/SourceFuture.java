package unnamed;

/** A future whose result is passed on to another. */
public final class SourceFuture extends com.google.common.util.concurrent.a {
}
