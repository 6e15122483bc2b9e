package unnamed;

/** Where queries are run from; logger logs them. */
public final class QueryRepository {
    public static final QueryLogger logger = new QueryLogger();

    private QueryRepository() {
    }
}
