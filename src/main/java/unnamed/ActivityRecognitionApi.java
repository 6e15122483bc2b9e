package unnamed;

/** The activity recognition service's API, as Google Play services numbers it. */
public final class ActivityRecognitionApi {
    public static final int version = 1;

    private ActivityRecognitionApi() {
    }
}
