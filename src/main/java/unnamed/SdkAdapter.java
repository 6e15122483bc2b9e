package unnamed;

import android.os.Build;

public final class SdkAdapter implements InsetsWrapper, Callback {
  /**
   * kind picks what invoke calls: 0 calls accept, 1 calls acceptLater, and any other value calls
   * apply. The Host and Endpoint arguments are not stored.
   */
  public final int kind;
  public final int value;

  public SdkAdapter(Host host, int value) {
    kind = 0;
    this.value = value;
  }

  @Override
  public InsetsCompat wrap(InsetsCompat params) {
    Wrapper callback;
    int sdk = Build.VERSION.SDK_INT;

    // Levels are checked newest first, so the device gets the implementation for the highest level
    // it reaches. Below Q, Api0Impl is used.
    if (sdk >= Build.VERSION_CODES.BAKLAVA) callback = new Api36Impl(params);
    else if (sdk >= 35) callback = new Api35Impl(params);
    else if (sdk >= 34) callback = new Api34Impl(params);
    else if (sdk >= Build.VERSION_CODES.S) callback = new Api31Impl(params);
    else if (sdk >= Build.VERSION_CODES.R) callback = new Api30Impl(params);
    else if (sdk >= Build.VERSION_CODES.Q) callback = new Api29Impl(params);
    else callback = new Api0Impl(params);

    callback.create(value, InsetSizes.EMPTY);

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
  public void invoke(Object scrollback) {
    switch (kind) {
      case 0:
        Acceptor acceptor = (Acceptor) scrollback;
        acceptor.accept(value);
        break;
      case 1:
        Acceptor laterAcceptor = (Acceptor) scrollback;
        laterAcceptor.acceptLater(value);
        break;
      default:
        Applier applier = (Applier) scrollback;
        applier.apply(value);
        break;
    }
  }
}
