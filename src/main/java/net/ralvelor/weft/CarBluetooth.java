package net.ralvelor.weft;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Set;

import unnamed.CarBridge;

/**
 * Enabled while the engine watches for cars: a Bluetooth device whose name is on the saved car
 * list connecting or going sets the "car" state.
 */
public final class CarBluetooth extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
        Set<String> cars = CarBridge.preferences(context).getStringSet("cars", Set.of());
        String name;
        try {
            name = device != null ? device.getName() : null;
        } catch (SecurityException e) {
            return;
        }
        if (name == null || !cars.contains(name)) {
            return;
        }
        CarBridge.setState(context, "car", BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction()), true);
    }
}
