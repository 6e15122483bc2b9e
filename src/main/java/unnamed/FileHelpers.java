package unnamed;

import java.io.File;

/** Operations on files. */
public final class FileHelpers {
    private FileHelpers() {
    }

    /** The part of the file's name after its last dot, or "" when it has none. */
    public static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Deletes file, or a folder with everything in it. @return whether all of it is gone */
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return (file.delete() || !file.exists()) && deleted;
    }
}
