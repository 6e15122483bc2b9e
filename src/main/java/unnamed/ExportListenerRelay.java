package unnamed;

/** The transformer's own listener: it hands the outcome of an export to the registered listeners. */
public final class ExportListenerRelay {
    public ExportListeners listeners = new ExportListeners();
}
