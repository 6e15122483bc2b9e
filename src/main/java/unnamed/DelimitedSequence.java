package unnamed;

import java.util.Iterator;

/**
 * The ranges of input between the delimiters that nextMatch finds, from startIndex on. An empty
 * delimiter matches between every two characters.
 */
public final class DelimitedSequence {
    public final CharSequence input;
    public final IndexedFunction nextMatch;
    public final int startIndex;

    public DelimitedSequence(CharSequence input, IndexedFunction nextMatch, int startIndex) {
        this.input = input;
        this.nextMatch = nextMatch;
        this.startIndex = startIndex;
    }

    public final Iterator iterator() {
        return new DelimitedIterator(this);
    }
}
