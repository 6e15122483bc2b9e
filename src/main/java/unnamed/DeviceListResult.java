package unnamed;

import java.util.List;

/** Where a listing of devices goes once it is complete. */
public interface DeviceListResult {
    void onDevices(List<Object> devices);
}
