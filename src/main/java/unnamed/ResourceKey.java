package unnamed;

/** Identifies a loaded resource; keys are equal when they name the same source. */
public interface ResourceKey {
}
