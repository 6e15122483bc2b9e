package unnamed;

/** Runs a supplier as a Runnable, dropping what it returns. */
public final class SupplierRunnable implements Runnable {
    public final ThrowingSupplier supplier;
    public final int kind;

    public SupplierRunnable(ThrowingSupplier supplier, int kind) {
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.supplier.invoke();
    }
}
