package unnamed;

/** A camera seen through another: by default it answers as its delegate does. */
public abstract class VirtualBase {
    public final CameraDeviceInfo delegate;

    protected VirtualBase(CameraDeviceInfo delegate) {
        this.delegate = delegate;
    }

    public int resolve(int offset) {
        return delegate.resolve(offset);
    }

    public int count() {
        return resolve(0);
    }

    public String getCameraId() {
        return delegate.getCameraId();
    }
}
