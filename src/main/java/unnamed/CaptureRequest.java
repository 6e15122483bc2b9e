package unnamed;

/** What to capture for: a category ("preview", "record") on the camera that props describe. */
public final class CaptureRequest {
    public final String category;
    public final CameraProps props;

    public CaptureRequest(String category, CameraProps props) {
        this.category = category;
        this.props = props;
    }
}
