/*
 * When one Bluetooth profile proxy connects, this checks whether any connected device's name is in
 * the cars set, then closes the proxy. Several listeners share the connected flag and the
 * remaining counter. The listener that brings remaining to zero publishes the combined result
 * through CarBridge.setState.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Set;

/**
 * Looks, through one Bluetooth profile, for a listed car among the connected devices. The last of
 * the profiles to answer publishes the "car" state.
 */
public final class ProfileListener implements BluetoothProfile.ServiceListener {
    public final BoolHolder connected;
    public final BluetoothAdapter adapter;
    public final IntHolder remaining;
    public final Context context;
    public final Set cars;

    public ProfileListener(BoolHolder connected, BluetoothAdapter adapter, IntHolder remaining, Context context, Set cars) {
        this.connected = connected;
        this.adapter = adapter;
        this.remaining = remaining;
        this.context = context;
        this.cars = cars;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        try {
            for (BluetoothDevice device : proxy.getConnectedDevices()) {
                if (cars.contains(device.getName())) {
                    connected.value = true;
                }
            }
        } catch (SecurityException e) {
            // Without the permission the scan stops early, but the proxy is still closed and
            // counted, so the last listener still publishes.
            AppLog.log(5, "Car", "Bluetooth devices not readable", e);
        }
        adapter.closeProfileProxy(profile, proxy);
        // For example, with remaining at 2, the first answer leaves 1 and publishes nothing. The
        // second answer reaches 0 and publishes the "car" state, true if either profile saw a
        // listed car.
        if (--remaining.value == 0) {
            CarBridge.setState(context, "car", connected.value, true);
        }
    }

    @Override
    public void onServiceDisconnected(int profile) {
    }
}
