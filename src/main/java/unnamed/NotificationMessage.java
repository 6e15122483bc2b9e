/*
 * Converts chat-style notification messages between plain objects, Bundle arrays for notification
 * extras, and platform MessagingStyle messages. toBundles and fromBundles are paired by key names,
 * and the SDK level at write time decides which form the sender takes. fromBundles skips entries
 * it cannot read rather than failing the whole list. toPlatformMessage picks a Person-based or
 * name-based builder by SDK level and attaches data only when a MIME type is set.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public final class NotificationMessage
{
    /**
     * Created with every instance and never replaced, so toBundles writes an "extras" entry for
     * each message, even an empty one.
     */
    public final Bundle extras = new Bundle();
    public String dataMimeType;
    public final CharSequence text;
    public Uri dataUri;
    public final long timestamp;
    public final MessagePerson person;

    public NotificationMessage(CharSequence text, long timestamp, MessagePerson person) {
        this.text = text;
        this.timestamp = timestamp;
        this.person = person;
    }

    /**
     * Builds one Bundle per message in list order; "time" is always written, while the text,
     * sender, type and uri keys are written only when their values are set.
     */
    public static Bundle[] toBundles(ArrayList<NotificationMessage> messages) {
        Bundle[] bundles = new Bundle[messages.size()];
        int size = messages.size();

        for(int i = 0; i < size; ++i) {
            NotificationMessage message = messages.get(i);
            MessagePerson person = message.person;
            Bundle bundle = new Bundle();
            CharSequence text = message.text;
            if (text != null) {
                bundle.putCharSequence("text", text);
            }

            bundle.putLong("time", message.timestamp);
            if (person != null) {
                bundle.putCharSequence("sender", person.name);
                // From API 28 the sender goes under "sender_person" as a platform Person; below
                // that it goes under "person" as a nested Bundle. "sender" holds the name in both
                // cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    bundle.putParcelable("sender_person", PersonMessages.toParcelable(PersonConverter.toAndroidPerson(person)));
                } else {
                    bundle.putBundle("person", person.toBundle());
                }
            }

            String mimeType = message.dataMimeType;
            if (mimeType != null) {
                bundle.putString("type", mimeType);
            }

            Uri uri = message.dataUri;
            if (uri != null) {
                bundle.putParcelable("uri", uri);
            }

            Bundle extras = message.extras;
            if (extras != null) {
                bundle.putBundle("extras", extras);
            }

            bundles[i] = bundle;
        }

        return bundles;
    }

    /**
     * Returns messages only for entries that are Bundles holding both "text" and "time", so the
     * result can be shorter than the input. For example, an array holding a Bundle, a Uri and a
     * Bundle without "time" yields at most one message.
     */
    public static ArrayList fromBundles(Parcelable[] parcelables) {
        ArrayList<NotificationMessage> messages = new ArrayList<>(parcelables.length);

        for(int i = 0; i < parcelables.length; ++i) {
            Parcelable parcelable = parcelables[i];
            if (parcelable instanceof Bundle) {
                Bundle bundle = (Bundle)parcelable;
                NotificationMessage message = null;

                try {
                    if (bundle.containsKey("text") && bundle.containsKey("time")) {
                        MessagePerson person;
                        // Sender sources are tried in this order: the nested "person" Bundle, then
                        // "sender_person" (only on API 28 and up), then a bare "sender" name. A
                        // bare name becomes a person with no icon, uri or key and both flags
                        // false.
                        if (bundle.containsKey("person")) {
                            person = MessagePerson.fromBundle(bundle.getBundle("person"));
                        } else if (bundle.containsKey("sender_person") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            person = PersonConverter.fromAndroidPerson((Person)bundle.getParcelable("sender_person"));
                        } else if (bundle.containsKey("sender")) {
                            CharSequence name = bundle.getCharSequence("sender");
                            person = new MessagePerson();
                            person.name = name;
                            person.icon = null;
                            person.uri = null;
                            person.key = null;
                            person.bot = false;
                            person.important = false;
                        } else {
                            person = null;
                        }

                        NotificationMessage parsed = new NotificationMessage(bundle.getCharSequence("text"), bundle.getLong("time"), person);
                        // Data is kept only when both "type" and "uri" are present; either one
                        // alone is dropped.
                        if (bundle.containsKey("type") && bundle.containsKey("uri")) {
                            String mimeType = bundle.getString("type");
                            Uri uri = (Uri)bundle.getParcelable("uri");
                            parsed.dataMimeType = mimeType;
                            parsed.dataUri = uri;
                        }

                        // The stored entries are copied into the new message's own extras Bundle.
                        if (bundle.containsKey("extras")) {
                            parsed.extras.putAll(bundle.getBundle("extras"));
                        }

                        message = parsed;
                    }
                } catch (ClassCastException e) {
                    // A malformed entry is skipped.
                }

                if (message != null) {
                    messages.add(message);
                }
            }
        }

        return messages;
    }

    /**
     * On API 28 and up the sender becomes a platform Person, or null when there is none; below
     * that only the sender's name is passed.
     */
    public final Notification.MessagingStyle.Message toPlatformMessage() {
        int sdk = Build.VERSION.SDK_INT;
        long timestamp = this.timestamp;
        MessagePerson person = this.person;
        CharSequence text = this.text;
        Notification.MessagingStyle.Message message;
        if (sdk >= Build.VERSION_CODES.P) {
            Person androidPerson;
            if (person != null) {
                androidPerson = PersonConverter.toAndroidPerson(person);
            } else {
                androidPerson = null;
            }

            message = PersonMessages.createMessage(text, timestamp, androidPerson);
        } else {
            CharSequence senderName;
            if (person != null) {
                senderName = person.name;
            } else {
                senderName = null;
            }

            message = LegacyMessages.createMessage(text, timestamp, senderName);
        }

        String mimeType = this.dataMimeType;
        // Data is attached only when a MIME type is set; dataUri is passed as it stands and may be
        // null.
        if (mimeType != null) {
            LegacyMessages.setData(message, mimeType, this.dataUri);
        }

        return message;
    }
}
