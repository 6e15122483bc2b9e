/*
 * Executes a background job chosen by kind and casts payload to the type that job expects, so a
 * mismatched payload fails with ClassCastException. Kind 0 trims a disk cache and rebuilds its
 * journal when needed, 1 runs a Runnable, 2 copies stored shortcuts into a list, 3 decodes a
 * bitmap from a file path, and every other kind loads a source through the shared default loader.
 * Kinds 0 and 1 return null to the caller of call().
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.sharetarget.ShortcutInfoCompatSaverImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

/**
 * Runs one of several background jobs on {@code payload}, chosen by {@code kind}.
 */
public final class TaskRunner implements Callable {

    public final int kind;
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0: {
                // Trimming and the journal rebuild run as one step with respect to other code
                // synchronizing on the cache.
                synchronized (((DiskCache) payload)) {
                    DiskCache receiver = (DiskCache) payload;
                    // With no journal writer, the cache is left untouched.
                    if (receiver.journalWriter != null) {
                        receiver.trimToSize();
                        // After a rebuild, the redundant-operation count restarts at 0 for the
                        // fresh journal.
                        if (((DiskCache) payload).journalRebuildRequired()) {
                            ((DiskCache) payload).rebuildJournal();
                            ((DiskCache) payload).redundantOpCount = 0;
                        }
                    }
                }
                return null;
            }
            case 1: {
                ((Runnable) payload).run();
                return null;
            }
            case 2: {
                // Copies every stored shortcut; an invalid copy fails and yields null.
                ArrayList<ShortcutDetails> result = new ArrayList<>();

                // Each value in the saver's map is a NamedValue whose owner is the stored
                // shortcut.
                for (Object entry : ((ShortcutInfoCompatSaverImpl) payload).b.values()) {
                    ShortcutDetails shortcutInfoCompat = ((NamedValue) entry).owner;

                    ShortcutDetails copy = new ShortcutDetails();
                    copy.context = shortcutInfoCompat.context;
                    copy.id = shortcutInfoCompat.id;
                    Intent[] intents = shortcutInfoCompat.intents;
                    // The copy gets its own intents array, but the Intent objects are shared, and
                    // a null intents array fails here on .length.
                    copy.intents = Arrays.copyOf(intents, intents.length);
                    copy.activity = shortcutInfoCompat.activity;
                    copy.label = shortcutInfoCompat.label;
                    copy.longLabel = shortcutInfoCompat.longLabel;
                    copy.disabledMessage = shortcutInfoCompat.disabledMessage;
                    copy.icon = shortcutInfoCompat.icon;
                    copy.alwaysBadged = shortcutInfoCompat.alwaysBadged;
                    copy.longLived = shortcutInfoCompat.longLived;
                    copy.rank = shortcutInfoCompat.rank;
                    ShortcutPerson[] persons = shortcutInfoCompat.persons;
                    // Persons and categories are copied only when present, and otherwise the copy
                    // keeps its defaults.
                    if (persons != null) {
                        copy.persons = Arrays.copyOf(persons, persons.length);
                    }
                    if (shortcutInfoCompat.categories != null) {
                        copy.categories = new HashSet<>(shortcutInfoCompat.categories);
                    }
                    PersistableBundle persistableBundle = shortcutInfoCompat.extras;
                    if (persistableBundle != null) {
                        // Extras are shared with the original, not copied.
                        copy.extras = persistableBundle;
                    }

                    // One invalid shortcut ends the whole job with null and discards any copies
                    // already collected.
                    if (TextUtils.isEmpty(copy.label)) {
                        Preconditions.fail("Shortcut must have a non-empty label");
                        return null;
                    }
                    Intent[] copiedIntents = copy.intents;
                    if (copiedIntents == null || copiedIntents.length == 0) {
                        Preconditions.fail("Shortcut must have an intent");
                        return null;
                    }
                    result.add(copy);
                }
                return result;
            }
            case 3: {
                // The NamedValue's value is used as the file path.
                return BitmapFactory.decodeFile(((NamedValue) payload).value);
            }
            // Kinds 4 to 9 differ only in the payload type they expect, and each loads that
            // payload's source with SharedLoader.DEFAULT.
            case 4: {
                SourceRequest myTask = (SourceRequest) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
            case 5: {
                SourceQuery myTask = (SourceQuery) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
            case 6: {
                SourceCall myTask = (SourceCall) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
            case 7: {
                SourceFetch myTask = (SourceFetch) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
            case 8: {
                SourceLookup myTask = (SourceLookup) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
            case 9: {
                SourceRead myTask = (SourceRead) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
            // Any kind outside 0 to 9, including negative ones, lands here and expects a SourceJob
            // payload.
            default: {
                SourceJob myTask = (SourceJob) payload;
                return SharedLoader.DEFAULT.load(myTask.source);
            }
        }
    }
}
