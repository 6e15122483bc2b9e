package unnamed;

import android.os.IInterface;

/** An object of one process handed to another as a binder. */
public interface WrappedObject extends IInterface {
}
