/*
 * Creates a PacketHandle from a version, a resource Table and int data.
 */
package unnamed;

public interface PacketFactory {
    PacketHandle create(int version, Table resources, int[] data);
}
