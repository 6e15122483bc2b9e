package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * The "weft/car" channel, and the media helper that speaks to the car. The car's states ("car":
 * a listed car is connected over Bluetooth, "vehicle": the user is driving, "auto": the phone
 * shows on a car's screen) are kept in the "car" preferences and told to the engine.
 */
public final class CarBridge {
    public static ChannelBridge channel;
    public static MediaHelper mediaHelper;
    public static final CarExecutor executor = new CarExecutor();
    /** Follows the car screen's connection while the engine watches the car. */
    public static RingerReceiver receiver;

    private CarBridge() {
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("car", Context.MODE_PRIVATE);
    }

    /** Keeps state key at value and, when tell is set, calls method key with it on the channel. */
    public static void setState(Context context, String key, boolean value, boolean tell) {
        preferences(context).edit().putBoolean(key, value).apply();
        ChannelBridge bridge = channel;
        if (tell && bridge != null) {
            MainThread.runOnMainThread(() -> bridge.invokeMethod(key, value, null));
        }
    }

    /** Asks the car app library's provider whether the phone shows on a car's screen. */
    public static void checkAuto(Context context) {
        boolean connected = false;
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://androidx.car.app.connection"), new String[]{"CarConnectionState"}, null, null, null)) {
            // 0 is not connected; 1 a car's own system, 2 a phone projected on the car.
            connected = cursor != null && cursor.moveToFirst() && cursor.getInt(0) != 0;
        } catch (RuntimeException e) {
            AppLog.log(Log.WARN, "Car", "car connection unknown", e);
        }
        setState(context, "auto", connected, true);
    }
}
