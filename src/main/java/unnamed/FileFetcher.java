package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Fetches a file's data as a stream; a model that is not a File is taken as a path. */
public final class FileFetcher implements DataFetcher {
    public final Context context;
    public final int kind;

    public FileFetcher(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object load(Object model) throws IOException {
        return new FileInputStream(model instanceof File ? (File) model : new File(String.valueOf(model)));
    }
}
