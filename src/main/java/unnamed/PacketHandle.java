package unnamed;

/** What a PacketFactory builds from a table of tracks. */
public interface PacketHandle {
}
