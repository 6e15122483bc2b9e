package unnamed;

/** Hands a node's input on: kind 1 the captured image, kind 0 the postview image. */
public final class ProcessingNodeTask implements Runnable {
    public final ProcessingNode node;
    public final ProcessingInput input;
    public final int kind;

    public ProcessingNodeTask(ProcessingNode node, ProcessingInput input, int kind) {
        this.node = node;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void run() {
        (kind == 1 ? node.images : node.postviews).accept(input.image);
    }
}
