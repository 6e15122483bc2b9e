package unnamed;

/** An earlier result that a reprocessing capture starts from. */
public interface ReprocessInput {
}
