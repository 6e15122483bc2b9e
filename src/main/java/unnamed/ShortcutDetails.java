package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;

import java.util.Set;

/**
 * A launcher shortcut: where it leads, what it shows, and the people and categories it is for.
 */
public class ShortcutDetails {
    public Context context;
    public String id;
    public Intent[] intents;
    public ComponentName activity;
    public CharSequence label;
    public CharSequence longLabel;
    public CharSequence disabledMessage;
    public Icon icon;
    public boolean alwaysBadged;
    public boolean longLived;
    public int rank;
    public ShortcutPerson[] persons;
    public Set<String> categories;
    public PersistableBundle extras;
}
