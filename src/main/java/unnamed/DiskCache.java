package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files kept in one folder up to a total size, the least recently used going first. A journal
 * file lists what the folder holds: "CLEAN key size" for a stored file, "READ key" for a use and
 * "REMOVE key" for a removal. Lines that no longer describe the current state are redundant, and
 * the journal is rewritten when they pile up.
 */
public final class DiskCache {
    static final String JOURNAL = "journal";
    static final String JOURNAL_TEMP = "journal.tmp";
    static final String MAGIC = "weft.DiskCache";
    private static final int REBUILD_THRESHOLD = 2000;

    private final File directory;
    private final long maxSize;
    /** Sizes by key, in access order: the first entry is the least recently used. */
    private final LinkedHashMap<String, Long> lruEntries = new LinkedHashMap<>(0, 0.75f, true);
    private long size;
    public Writer journalWriter;
    public int redundantOpCount;

    private DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * Reads the folder's journal, or starts a new one when there is none.
     */
    public static DiskCache open(File directory, long maxSize) throws IOException {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        DiskCache cache = new DiskCache(directory, maxSize);
        File journal = new File(directory, JOURNAL);
        if (journal.exists()) {
            cache.readJournal(journal);
            cache.journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journal, true), StandardCharsets.UTF_8));
        } else {
            directory.mkdirs();
            cache.rebuildJournal();
        }
        return cache;
    }

    private void readJournal(File journal) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(journal), StandardCharsets.UTF_8))) {
            if (!MAGIC.equals(reader.readLine())) {
                throw new IOException("unexpected journal header");
            }
            int lineCount = 0;
            for (String line; (line = reader.readLine()) != null; lineCount++) {
                String[] parts = line.split(" ");
                if (parts.length == 3 && parts[0].equals("CLEAN")) {
                    Long previous = lruEntries.put(parts[1], Long.parseLong(parts[2]));
                    size += Long.parseLong(parts[2]) - (previous == null ? 0 : previous);
                } else if (parts.length == 2 && parts[0].equals("REMOVE")) {
                    Long previous = lruEntries.remove(parts[1]);
                    size -= previous == null ? 0 : previous;
                } else if (parts.length == 2 && parts[0].equals("READ")) {
                    lruEntries.get(parts[1]);
                } else {
                    throw new IOException("unexpected journal line: " + line);
                }
            }
            redundantOpCount = lineCount - lruEntries.size();
        }
    }

    /**
     * Removes least recently used files until the total fits maxSize.
     */
    public void trimToSize() throws IOException {
        Iterator<Map.Entry<String, Long>> eldest = lruEntries.entrySet().iterator();
        while (size > maxSize && eldest.hasNext()) {
            Map.Entry<String, Long> entry = eldest.next();
            File file = new File(directory, entry.getKey());
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= entry.getValue();
            eldest.remove();
            redundantOpCount++;
            journalWriter.append("REMOVE ").append(entry.getKey()).append('\n');
        }
        journalWriter.flush();
    }

    /**
     * True once the journal holds at least 2000 redundant lines and no fewer than live entries.
     */
    public boolean journalRebuildRequired() {
        return redundantOpCount >= REBUILD_THRESHOLD && redundantOpCount >= lruEntries.size();
    }

    /**
     * Writes a journal with one CLEAN line per stored file and puts it in place of the old one.
     */
    public synchronized void rebuildJournal() throws IOException {
        if (journalWriter != null) {
            journalWriter.close();
        }
        File temp = new File(directory, JOURNAL_TEMP);
        try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8))) {
            writer.write(MAGIC + "\n");
            for (Map.Entry<String, Long> entry : lruEntries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        File journal = new File(directory, JOURNAL);
        if (!temp.renameTo(journal)) {
            throw new IOException("failed to replace " + journal);
        }
        journalWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(journal, true), StandardCharsets.UTF_8));
    }
}
