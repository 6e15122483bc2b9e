package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.ArrayList;

/** Kind 2: the names of the Bluetooth devices paired with the phone, for the car list. */
public final class ContextRunnable implements ThrowingSupplier {
    public final Context context;
    public final int kind;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 2) {
            throw new IllegalStateException("no context job of kind " + kind);
        }
        ArrayList<String> names = new ArrayList<>();
        BluetoothManager manager = context.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter != null) {
            // Without the connect permission this throws SecurityException, which fails the call.
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                String name = device.getName();
                if (name != null && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }
}
