/*
 * Binder proxy for ServiceInterface that passes its binder, descriptor and code unchanged to
 * RemoteInterfaceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteInterfaceProxy implements ServiceInterface {

  public ServiceProxy(IBinder binder, String descriptor, int code) {
    super(binder, descriptor, code);
  }
}
