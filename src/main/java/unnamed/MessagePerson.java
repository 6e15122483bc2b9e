/*
 * Copies a notification sender's six fields into a Bundle and back, using the same keys in both
 * directions, so a change to one key must be made in both methods.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.os.Bundle;

/** The sender of a notification message, kept in a Bundle on platforms without android.app.Person. */
public final class MessagePerson {
    public CharSequence name;
    public Icon icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    /**
     * The key names, including "isBot" and "isImportant", must match those that fromBundle reads.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("name", name);
        bundle.putParcelable("icon", icon);
        bundle.putString("uri", uri);
        bundle.putString("key", key);
        bundle.putBoolean("isBot", bot);
        bundle.putBoolean("isImportant", important);
        return bundle;
    }

    /**
     * A key missing from the bundle leaves the field null, or false for the two flags, since
     * Bundle answers those defaults.
     */
    public static MessagePerson fromBundle(Bundle bundle) {
        MessagePerson person = new MessagePerson();
        person.name = bundle.getCharSequence("name");
        person.icon = bundle.getParcelable("icon");
        person.uri = bundle.getString("uri");
        person.key = bundle.getString("key");
        person.bot = bundle.getBoolean("isBot");
        person.important = bundle.getBoolean("isImportant");
        return person;
    }
}
