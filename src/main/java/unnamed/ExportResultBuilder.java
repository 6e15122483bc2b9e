package unnamed;

/** The result of the export under way; d starts a new one. */
public final class ExportResultBuilder {
    public ExportResult result = new ExportResult();

    public void d() {
        result = new ExportResult();
    }
}
