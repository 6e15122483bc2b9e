package unnamed;

/** Hears how an export ended. */
public interface ExportListener {
    void onCompleted(Composition composition, ExportResult result);

    void onError(Composition composition, ExportResult result, Exception error);
}
