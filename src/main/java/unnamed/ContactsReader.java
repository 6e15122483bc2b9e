package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Answers the contacts "read" once it is known whether the app may read contacts: with every phone
 * number and its contact's name, or with null when it may not.
 */
public final class ContactsReader implements SingleArgFunction {
    static final Executor READS = Executors.newSingleThreadExecutor(ExecutorSupport.INSTANCE.threadFactory("the contacts' reads"));

    public final CallResult result;
    public final Context context;

    public ContactsReader(CallResult result, Context context) {
        this.result = result;
        this.context = context;
    }

    /** granted is Boolean.TRUE when contacts may be read. */
    @Override
    public Object invoke(Object granted) {
        if (!Boolean.TRUE.equals(granted)) {
            this.result.success(null);
            return Unit.INSTANCE;
        }
        this.result.runOn(READS, "failed", () -> read(this.context));
        return Unit.INSTANCE;
    }

    /** Each phone number with its contact's name, in the contacts' name order. */
    static ArrayList<HashMap<String, String>> read(Context context) {
        ArrayList<HashMap<String, String>> numbers = new ArrayList<>();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                HashMap<String, String> number = new HashMap<>();
                number.put("name", cursor.getString(0));
                number.put("number", cursor.getString(1));
                numbers.add(number);
            }
        }
        return numbers;
    }
}
