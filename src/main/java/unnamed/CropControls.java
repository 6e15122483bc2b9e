package unnamed;

/** The handles by which a crop overlay is moved and resized. */
public interface CropControls {
}
