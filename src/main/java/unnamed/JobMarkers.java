package unnamed;

/** The state of an active job without handlers. */
public final class JobMarkers implements Incomplete {
    public static final JobMarkers EMPTY = new JobMarkers();

    private JobMarkers() {
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public NodeList getList() {
        return null;
    }
}
