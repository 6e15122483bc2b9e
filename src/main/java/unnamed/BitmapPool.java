package unnamed;

import android.graphics.Bitmap;

/** A bitmap pool: get, get without clearing, put back, trim to a level, clear. */
public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);

    void clearMemory();
}
