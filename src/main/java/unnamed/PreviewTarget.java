package unnamed;

/** Where a session's preview is shown. */
public interface PreviewTarget {
}
