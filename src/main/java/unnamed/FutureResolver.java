package unnamed;

public abstract class FutureResolver {
    public static xr resolve(vr future) {
        ur completer = new ur();
        completer.c = new my2();
        xr value = new xr(completer);
        completer.b = value;
        completer.a = future.getClass();
        try {
            Object attachResult = future.attachCompleter(completer);
            if (attachResult != null) {
                completer.a = attachResult;
            }
        } catch (Exception ex) {
            value.b(ex);
        }
        return value;
    }
}
