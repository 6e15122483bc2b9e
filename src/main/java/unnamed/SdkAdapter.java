/*
 * Carries an int value that is either applied to insets through a builder chosen by the running
 * Android API level, or handed to a target whose method depends on kind. The constructors fix
 * kind: the Host one gives 0, the Host-and-Endpoint one gives 1, and the two-int one takes it
 * directly.
 */
package unnamed;

import android.os.Build;

public final class SdkAdapter implements InsetsWrapper, Callback {
  public final int kind;
  public final int value;

  public SdkAdapter(Host host, int value) {
    kind = 0;
    this.value = value;
  }

  @Override
  public InsetsHolder wrap(InsetsHolder params) {
    InsetsBuilder callback;
    int sdk = Build.VERSION.SDK_INT;

    // Levels are checked newest first, so the device gets the implementation for the highest level
    // it reaches. Below Q, the base builder is used.
    if (sdk >= 36) callback = new InsetsBuilder36(params);
    else if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) callback = new InsetsBuilder35(params);
    else if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) callback = new InsetsBuilder34(params);
    else if (sdk >= Build.VERSION_CODES.S) callback = new InsetsBuilder31(params);
    else if (sdk >= Build.VERSION_CODES.R) callback = new InsetsBuilder30(params);
    else if (sdk >= Build.VERSION_CODES.Q) callback = new InsetsBuilder29(params);
    else callback = new InsetsBuilder(params);

    callback.create(value, InsetValues.NONE);

    return callback.build();
  }

  public SdkAdapter(Host host, int value, Endpoint sequence, Endpoint initialEndpoint) {
    kind = 1;
    this.value = value;
  }

  public SdkAdapter(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public void invoke(Object target) {
    // Kind 0 calls accept, 1 calls acceptLater, and every other kind, including any passed to the
    // two-int constructor, casts the target to Applier; a target that is not of the expected
    // interface fails with ClassCastException.
    switch (kind) {
      case 0:
        Acceptor acceptor = (Acceptor) target;
        acceptor.accept(value);
        break;
      case 1:
        Acceptor laterAcceptor = (Acceptor) target;
        laterAcceptor.acceptLater(value);
        break;
      default:
        Applier applier = (Applier) target;
        applier.apply(value);
        break;
    }
  }
}
