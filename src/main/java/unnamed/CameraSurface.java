package unnamed;

/** A surface that a camera session draws into, which may be provided later. */
public interface CameraSurface {
}
