package unnamed;

import java.util.function.Supplier;

/** Makes its instance on the first get, once, and hands the same one out after. */
public final class LazyInstanceProvider implements InstanceProvider {
    private Supplier factory;
    private volatile Object instance;

    public LazyInstanceProvider(Supplier factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = factory.get();
                    factory = null;
                }
            }
        }
        return instance;
    }
}
