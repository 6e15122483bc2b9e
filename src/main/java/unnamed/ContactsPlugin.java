package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The contacts' part of the engine: it knows the activity to pick a phone number with (request
 * code 4213) and to ask for the contacts permission with (4206), and answers the waiting calls.
 */
public final class ContactsPlugin extends ActivityPlugin {
    public static final int PICK_REQUEST = 4213;
    public static final int PERMISSION_REQUEST = 4206;

    /** The waiting "pick": a ValuePair of its result and the context to read the pick with. */
    public final PendingCall pickRequest = new PendingCall(new Dropped());
    /** The "read" waiting for the contacts permission. */
    public ContactsReader permissionCallback;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) {
            return false;
        }
        ValuePair waiting = (ValuePair) this.pickRequest.pending;
        this.pickRequest.pending = null;
        if (waiting != null) {
            CallResult result = (CallResult) waiting.first;
            Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            result.success(picked == null ? null : readPicked((Context) waiting.second, picked));
        }
        return true;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST) {
            return false;
        }
        ContactsReader reader = this.permissionCallback;
        this.permissionCallback = null;
        if (reader != null) {
            reader.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    /** The picked phone entry's name and number, or null when it cannot be read. */
    static Map<String, String> readPicked(Context context, Uri uri) {
        String[] columns = {"display_name", "data1"};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            Map<String, String> picked = new HashMap<>();
            picked.put("name", cursor.getString(0));
            picked.put("number", cursor.getString(1));
            return picked;
        } catch (RuntimeException e) {
            AppLog.log(Log.WARN, "Contacts", "the picked number is not readable", e);
            return null;
        }
    }

    /** A waiting "pick" that a newer one replaces is answered null. */
    static final class Dropped implements BiCallback {
        @Override
        public Object invoke(Object result, Object context) {
            ((CallResult) result).success(null);
            return null;
        }
    }
}
