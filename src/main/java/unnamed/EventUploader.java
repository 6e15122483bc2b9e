package unnamed;

/** Uploads stored events to the back end. */
public final class EventUploader {
}
