package unnamed;

import android.content.res.Resources;

/** Opens the data of a resource id and tells its class; makes the fetcher for such data. */
public interface ResourceFactory {
    Class getDataClass();

    Object openResource(Resources.Theme theme, Resources resources, int id);

    DataFetcher createDataFetcher(LoaderRegistry registry);
}
