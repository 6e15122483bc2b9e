package unnamed;

/** Told by the camera factory adapter about the cameras it opens and closes. */
public interface AdapterCallbacks {
}
