/*
 * Passes a processing result to the node's executor unless its request was aborted; an aborted
 * result has its image closed and nothing is scheduled. Mode 0 schedules a ProcessingNodeTask with
 * kind 1. Any other mode schedules kind 0, or logs that the postview image was closed.
 */
package unnamed;

public final class ProcessingResultHandler implements ValueConsumer {
    public final int mode;
    public final ProcessingNode node;

    public ProcessingResultHandler(ProcessingNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final void accept(Object value) {
        try {
            ProcessingNode node = this.node;
            // A value that is not a ProcessingInput throws ClassCastException, which the catch
            // rethrows unchanged.
            ProcessingInput aecOutput = (ProcessingInput) value;
            switch (this.mode) {
                case 0:
                    if (aecOutput.request.h.aborted) {
                        aecOutput.image.close();
                        return;
                    } else {
                        node.executor.execute(new ProcessingNodeTask(node, aecOutput, 1));
                        return;
                    }
                default:
                    if (aecOutput.request.h.aborted) {
                        CameraLog.d("ProcessingNode", "The postview image is closed due to request aborted");
                        aecOutput.image.close();
                        return;
                    } else {
                        node.executor.execute(new ProcessingNodeTask(node, aecOutput, 0));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable, checked or not, without wrapping; the outer throw
            // is never reached and only ends the path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
