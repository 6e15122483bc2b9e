package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import kotlin.Unit;

/**
 * Opens the backup picker at uri: made with (args, uri) it picks the folder a backup is saved in
 * (request 4230), with (uri, args) the backup document to read, kept readable for the restore
 * (4231). The pick is answered to the engine's backup channel as "picked" with its uri and name.
 */
public final class BackupUriBuilder implements SingleArgFunction {
    public final Context context;
    public final ArgumentBundle args;
    public final Uri uri;
    public final boolean folder;

    public BackupUriBuilder(Context context, ArgumentBundle args, Uri uri) {
        this(context, args, uri, true);
    }

    public BackupUriBuilder(Context context, Uri uri, ArgumentBundle args) {
        this(context, args, uri, false);
    }

    private BackupUriBuilder(Context context, ArgumentBundle args, Uri uri, boolean folder) {
        this.context = context;
        this.args = args;
        this.uri = uri;
        this.folder = folder;
    }

    @Override
    public Object invoke(Object activity) {
        Intent intent = folder ? new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                : new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
        UriLauncher.pending.pending = new ValuePair(new ResultCallback(new ChannelSink(UriLauncher.channel, "picked"), 0), args);
        ((Activity) activity).startActivityForResult(intent, folder ? 4230 : 4231);
        return Unit.INSTANCE;
    }
}
