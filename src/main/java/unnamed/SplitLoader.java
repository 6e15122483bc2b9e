package unnamed;

import java.io.File;
import java.util.HashSet;

/** Loads a split's native libraries and code into a class loader. */
public interface SplitLoader {
    void addNativeFolders(ClassLoader loader, HashSet set);

    boolean addCode(ClassLoader loader, File file, File otherFile, boolean flag);
}
