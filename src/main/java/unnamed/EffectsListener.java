package unnamed;

/** Told about the effects a frame processor applies. */
public interface EffectsListener {
}
