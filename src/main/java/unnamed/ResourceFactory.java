package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/** Opens the data of a resource id, tells its class, and closes it again. */
public interface ResourceFactory {
    Class getDataClass();

    Object openResource(Resources.Theme theme, Resources resources, int id);

    void closeData(Object data) throws IOException;
}
