package unnamed;

/** A future that is given its value. */
public final class g53 extends com.google.common.util.concurrent.a {
}
