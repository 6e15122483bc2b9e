package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import java.io.File;

import kotlin.Unit;

/**
 * A background chore on the app's own data, picked by kind: 6 sweeps the shared folder, 11 clears
 * the sign-in page's cookies.
 */
public final class AppDataChore implements ThrowingSupplier {
    /** Copies of shares older than this are gone from the engine's hands too. */
    public static final long SHARED_KEPT_MS = 24L * 60 * 60 * 1000;

    public final Context context;
    public final int kind;

    public AppDataChore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 6:
                sweepShared(new File(this.context.getCacheDir(), "shared"), System.currentTimeMillis() - SHARED_KEPT_MS);
                break;
            case 11:
                CookieManager cookies = CookieManager.getInstance();
                cookies.removeAllCookies(null);
                cookies.flush();
                break;
            default:
                Log2.unexpected();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Deletes each share's folder (named by the time it was made) that is older than before, and
     * every folder left empty. Anything else in the shared folder stays.
     *
     * @return how many folders went
     */
    public static int sweepShared(File shared, long before) {
        File[] folders = shared.listFiles();
        if (folders == null) {
            return 0;
        }
        int gone = 0;
        for (File folder : folders) {
            if (!folder.isDirectory()) {
                continue;
            }
            File[] inside = folder.listFiles();
            boolean empty = inside == null || inside.length == 0;
            if ((empty || folder.lastModified() < before) && deleteTree(folder)) {
                gone++;
            }
        }
        return gone;
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete();
    }
}
