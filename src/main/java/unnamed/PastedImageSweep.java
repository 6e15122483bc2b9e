package unnamed;

import java.io.File;

/**
 * Kind 1 deletes the pictures that earlier pastes left in the cache's "pasted" folder. A picture
 * younger than an hour stays: it may still be on its way to the engine.
 */
public final class PastedImageSweep implements ThrowingSupplier {
    public static final long KEEP_MILLIS = 60L * 60L * 1000L;

    public final File cacheDir;
    public final int kind;

    public PastedImageSweep(File cacheDir, int kind) {
        this.cacheDir = cacheDir;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 1) {
            throw new IllegalStateException("No sweep kind " + kind);
        }
        File[] files = new File(cacheDir, "pasted").listFiles();
        int deleted = 0;
        if (files != null) {
            long now = System.currentTimeMillis();
            for (File file : files) {
                if (file.isFile() && now - file.lastModified() >= KEEP_MILLIS && file.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }
}
