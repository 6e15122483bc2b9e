package unnamed;

import android.os.storage.StorageManager;

import java.io.IOException;

public final class StorageSpace {
    private StorageSpace() {
    }

    /** The bytes the app could still get on the default storage volume. */
    public static long allocatableBytes(StorageManager manager) throws IOException {
        return manager.getAllocatableBytes(StorageManager.UUID_DEFAULT);
    }
}
