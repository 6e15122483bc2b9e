package unnamed;

/** An edge of a frame-processing graph: the surface that frames arrive on. */
public interface ProcessingEdge {
}
