package unnamed;

/** The area a crop overlay must stay inside. */
public interface CropBounds {
}
