package unnamed;

/** Hears how an export ended. */
public interface ExportListener {
    void onCompleted(da0 composition, ExportResult result);

    void onError(da0 composition, ExportResult result, Exception error);
}
