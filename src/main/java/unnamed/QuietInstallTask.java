/*
 * Runs one job chosen by an action code and returns its result from invoke. Codes 0, 2 and 3 pass
 * the parsed "uri" argument to UriLauncher with a builder, and only code 2 returns the launcher's
 * result; code 1 copies that URI's content into the file at "path". Any other code streams the
 * "path" file into a PackageInstaller session for this app's own package and commits it, with the
 * outcome broadcast to QuietInstallResult carrying the title and text arguments. Every throwable
 * leaves invoke unchecked through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import net.ralvelor.weft.QuietInstallResult;
import net.ralvelor.weft.R;

public final class QuietInstallTask implements ThrowingSupplier {

    public final int action;
    public final ArgumentBundle args;
    public final Context context;

    public QuietInstallTask(final ArgumentBundle args, final Context context, final int action) {
        this.action = action;
        this.args = args;
        this.context = context;
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped; either
     * order builds an identical task.
     */
    public QuietInstallTask(final Context context, final ArgumentBundle args, final int action) {
        this.action = action;
        this.context = context;
        this.args = args;
    }

    @Override
    public final Object invoke() {
        try {
            int action = this.action;
            ArgumentBundle args = this.args;
            Context context = this.context;
            // Actions 0 to 3 are matched exactly; every other value, negative ones included, falls
            // to the install branch.
            switch (action) {
                case 0:
                    String uriStr = (String) args.get("uri");
                    // getClass() serves as a null check: a missing "uri" argument throws
                    // NullPointerException, which leaves invoke through the outer catch.
                    uriStr.getClass();
                    final Uri uri = Uri.parse(uriStr);
                    uri.getClass();
                    UriLauncher.launch(context, uri, new BackupUriBuilder(context, args, uri));
                    return null;
                case 1:
                    uriStr = (String) args.get("uri");
                    uriStr.getClass();
                    final Uri backupUri = Uri.parse(uriStr);
                    backupUri.getClass();
                    String backupDestination = (String) args.get("path");
                    backupDestination.getClass();
                    final File backupDest = new File(backupDestination);
                    final ContentResolver resolver = context.getContentResolver();
                    final InputStream source = resolver.openInputStream(backupUri);
                    // openInputStream may return null, in which case nothing is copied and a
                    // localized toast is shown instead.
                    if (source != null) {
                        try {
                            FileOutputStream destination = new FileOutputStream(backupDest);
                            try {
                                // On a copy failure the destination and the error go to
                                // CloseUtils.closeFinally and the error is rethrown, so only a
                                // successful copy reaches the plain close below; the source is
                                // handled the same way one level out.
                                StreamUtils.copy(source, destination);
                            } catch (Throwable copyError) {
                                CloseUtils.closeFinally(destination, copyError);
                                throw copyError;
                            }
                            destination.close();
                        } catch (Throwable readError) {
                            CloseUtils.closeFinally(source, readError);
                            throw readError;
                        }
                        source.close();
                    } else {
                        ToastUtils.show(LocaleUtils.getLocalizedString(context, R.string.backup_cannot_read));
                    }
                    return null;
                case 2:
                    uriStr = (String) args.get("uri");
                    uriStr.getClass();
                    final Uri update = Uri.parse(uriStr);
                    update.getClass();
                    // Unlike actions 0 and 3, this returns the launcher's result instead of null.
                    return UriLauncher.launch(context, update, new InstallStatusBuilder(context, update, 0));
                case 3:
                    uriStr = (String) args.get("uri");
                    uriStr.getClass();
                    final Uri uriB = Uri.parse(uriStr);
                    uriB.getClass();
                    // Same launch as action 0, but BackupUriBuilder receives the Uri and args in
                    // the opposite order.
                    UriLauncher.launch(context, uriB, new BackupUriBuilder(context, uriB, args));
                    return null;
                default:
                    String releasePath = (String) args.get("path");
                    releasePath.getClass();
                    final File release = new File(releasePath);
                    String title = (String) args.get("title");
                    if (title == null) {
                        title = "";
                    }
                    String text = (String) args.get("text");
                    if (text == null) {
                        text = "";
                    }
                    final int sdk = Build.VERSION.SDK_INT;
                    final String target;
                    // Below Android 12 (API 31) no session is created; the string VersionFormatter
                    // builds from the SDK level and "Android " is returned.
                    if (sdk < Build.VERSION_CODES.S) {
                        target = VersionFormatter.format(sdk, "Android ");
                    } else {
                        final PackageInstaller installer = context.getPackageManager().getPackageInstaller();
                        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                        params.setAppPackageName(context.getPackageName());
                        SessionConfigurer.configure(params);
                        params.setSize(release.length());
                        final int id = installer.createSession(params);
                        try {
                            PackageInstaller.Session session = installer.openSession(id);
                            try {
                                final FileInputStream localSource = new FileInputStream(release);
                                try {
                                    OutputStream destination = session.openWrite("weft.apk", 0L, release.length());
                                    try {
                                        StreamUtils.copy(localSource, destination);
                                        // fsync makes the written bytes durable before the stream
                                        // is closed and the session committed.
                                        session.fsync(destination);
                                    } catch (Throwable writeError) {
                                        CloseUtils.closeFinally(destination, writeError);
                                        throw writeError;
                                    }
                                    destination.close();
                                } catch (Throwable inputError) {
                                    CloseUtils.closeFinally(localSource, inputError);
                                    throw inputError;
                                }
                                localSource.close();
                                Intent result = new Intent(context, QuietInstallResult.class).putExtra("title", title).putExtra("text", text);
                                // The session id doubles as the request code, giving each session
                                // its own PendingIntent; FLAG_MUTABLE lets the installer add its
                                // status extras to the broadcast.
                                PendingIntent intent = PendingIntent.getBroadcast(context, id, result, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                                Logging.log(4, "QuietInstall", "session " + id + " committed, " + release.length() + " bytes", null);
                                // Commit comes only after both streams are closed; the install
                                // outcome arrives later through the broadcast, not from this call.
                                session.commit(intent.getIntentSender());
                            } catch (Throwable sessionError) {
                                CloseUtils.closeFinally(session, sessionError);
                                throw sessionError;
                            }
                            session.close();
                            return null;
                        } catch (Exception error) {
                            installer.abandonSession(id);
                            Logging.log(5, "QuietInstall", Strings.concat("session ", id, " not committed"), error);
                            String message = error.getMessage();
                            target = message == null ? error.getClass().getSimpleName() : message;
                        }
                    }
                    return target;
            }
        } catch (Throwable error) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
