package unnamed;

import java.util.ArrayDeque;

/**
 * A queue taken from the front and added to at the back: the app log's entries, and the call
 * events waiting for the call state.
 */
public final class EntryQueue extends ArrayDeque<Object> {
}
