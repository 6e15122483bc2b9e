/*
 * A consumer that, given a DrawListener, calls its onDraw with the EventTarget's two values plus
 * the stored transform, sink and mode.
 */
package unnamed;

public final class ViewDrawConsumer implements ObjectConsumer {
    public final EventTarget arguments;
    public final SinkInfo sink;
    public final TransformInfo transform;
    public final int mode;

    public ViewDrawConsumer(EventTarget arguments, TransformInfo transform, SinkInfo sink, int mode) {
        this.arguments = arguments;
        this.transform = transform;
        this.sink = sink;
        this.mode = mode;
    }
    
    @Override
    public final void accept(Object obj) {
        // An argument that is not a DrawListener fails this cast with ClassCastException.
        DrawListener listener = (DrawListener) obj;
        EventTarget target = this.arguments;
        listener.onDraw(target.first, target.second, this.transform, this.sink, this.mode);
    }
}
