package unnamed;

import java.util.ArrayList;

public interface FrameBatchTransform {
    /**
     * tArr is typed Object, so any array type can be passed in.
     */
    Object[] transformAll(Object tArr, ArrayList bufferInfos, ArrayList bundles);
}
