package unnamed;

/** A buffer passed between pipeline stages. */
public interface StageBuffer {
}
