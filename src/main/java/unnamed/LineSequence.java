/*
 * Wraps a BufferedReader as an Iterable whose lines are read lazily. Each iterator reads one line
 * ahead in hasNext and hands it out in next. Iterators made from one instance share the reader, so
 * each line goes to whichever iterator asks first.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kind 1: the lines of a reader, read as the sequence is walked. */
public final class LineSequence implements Items {
    public final int kind;
    public final BufferedReader reader;

    public LineSequence(int kind, BufferedReader reader) {
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private String next;
            private boolean done;

            @Override
            public boolean hasNext() {
                // Reads only when no line is held. Once readLine returns null, done blocks further
                // reads, so repeated hasNext calls past the end leave the reader alone.
                if (next == null && !done) {
                    try {
                        next = reader.readLine();
                    } catch (IOException e) {
                        // The IOException is wrapped unchecked because Iterator methods cannot
                        // throw checked exceptions.
                        throw new UncheckedIOException(e);
                    }
                    done = next == null;
                }
                return next != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = next;
                // Clearing the held line makes the next hasNext read a new one.
                next = null;
                return line;
            }
        };
    }
}
