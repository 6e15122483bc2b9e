package unnamed;

import java.util.List;

/** Reflection access filters; a class that no filter decides is allowed (1). */
public final class ReflectionAccessFilters {
    public static int getFilterResult(List filters, Class cls) {
        for (Object filter : filters) {
            int result = ((ReflectionAccessFilter) filter).check(cls);
            if (result != 3) {
                return result;
            }
        }
        return 1;
    }
}
