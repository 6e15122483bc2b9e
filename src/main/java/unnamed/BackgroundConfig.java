package unnamed;

/** What replaces a camera frame's background: the picture at imagePath, or a blur when null. */
public final class BackgroundConfig {
    public final String imagePath;

    public BackgroundConfig(String imagePath) {
        this.imagePath = imagePath;
    }
}
