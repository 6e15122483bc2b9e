// Stand-in for CameraX's PreviewPixelHDRnetQuirk (an AAR): Pixel phones whose HDRnet preview needs high-quality tone mapping away from 16:9.
package androidx.camera.camera2.compat.quirk;

import android.os.Build;

public final class PreviewPixelHDRnetQuirk {
    public static boolean load() {
        return "google".equalsIgnoreCase(Build.BRAND) && Build.MODEL != null && Build.MODEL.startsWith("Pixel");
    }
}
