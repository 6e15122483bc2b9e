package unnamed;

/** Work queued for later. Kind 6 takes a picture from an image processor. */
public final class PendingAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PendingAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((TakePictureTask) argument).run((ImageProcessor) target);
        }
    }
}
