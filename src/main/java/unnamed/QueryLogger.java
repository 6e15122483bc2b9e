package unnamed;

/** The log of the queries a QueryRepository runs. */
public final class QueryLogger {
}
