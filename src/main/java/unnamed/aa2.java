package unnamed;

/** The transformer's own listener: it hands the outcome of an export to the registered listeners. */
public final class aa2 {
    public ExportListeners listeners = new ExportListeners();
}
