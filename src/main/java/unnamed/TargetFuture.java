package unnamed;

/** A future that takes the result of a source future. */
public final class TargetFuture extends com.google.common.util.concurrent.a {
}
