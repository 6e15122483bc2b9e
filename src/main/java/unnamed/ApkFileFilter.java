/*
 * A filter that accepts a file only when its name ends in ".apk", compared case-sensitively.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class ApkFileFilter implements FileFilter {
    public static final ApkFileFilter instance = new ApkFileFilter();

    @Override
    public final boolean accept(File pathname) {
        return pathname.getName().endsWith(".apk");
    }
}
