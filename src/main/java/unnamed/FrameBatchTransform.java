package unnamed;

import java.util.ArrayList;

public interface FrameBatchTransform {
    /**
     * array is typed Object, so any array type can be passed in.
     */
    Object[] transformAll(Object array, ArrayList bufferInfos, ArrayList bundles);
}
