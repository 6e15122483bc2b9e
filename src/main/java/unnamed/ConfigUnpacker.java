package unnamed;

/** Turns a use case's options into a camera session config. */
public interface ConfigUnpacker {
}
