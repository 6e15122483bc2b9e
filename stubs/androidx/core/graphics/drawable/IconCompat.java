// Stand-in for AndroidX Core's androidx.core.graphics.drawable.IconCompat (an icon that may be a resource): only what Weft calls.
package androidx.core.graphics.drawable;

import android.content.res.Resources;

public class IconCompat {
    public final String resPackage;
    public final int resId;

    private IconCompat(String resPackage, int resId) {
        this.resPackage = resPackage;
        this.resId = resId;
    }

    public static IconCompat createWithResource(Resources resources, String resPackage, int resId) {
        return new IconCompat(resPackage, resId);
    }
}
