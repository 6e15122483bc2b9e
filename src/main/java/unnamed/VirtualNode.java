/*
 * A camera node with its own unique id, whose counts are the delegate's results reduced by offset.
 */
package unnamed;

import java.util.UUID;

public final class VirtualNode extends VirtualBase {
    public final String name;
    public int offset;

    public VirtualNode(CameraDeviceInfo root) {
        super(root);
        // The random UUID keeps each instance's id distinct, even for the same root camera.
        this.name = "virtual-" + root.getCameraId() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public int resolve(int offset) {
        // For example, a delegate result of 5 with offset 2 passes 3 to nonNegative.
        return Counters.nonNegative(this.delegate.resolve(offset) - this.offset);
    }

    @Override
    public int count() {
        return resolve(0);
    }

    @Override
    public String getCameraId() {
        return this.name;
    }
}
