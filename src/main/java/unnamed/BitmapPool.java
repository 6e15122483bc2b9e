package unnamed;

import android.graphics.Bitmap;

/** A bitmap pool: get, get without clearing, put back, trim to a level, clear. */
public interface BitmapPool {
    Bitmap l(int width, int height, Bitmap.Config config);

    Bitmap f(int width, int height, Bitmap.Config config);

    void g(Bitmap bitmap);

    void o(int level);

    void r();
}
