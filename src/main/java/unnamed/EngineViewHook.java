package unnamed;

/** Puts the text input that takes a keyboard's pasted pictures into a view each time an engine attaches. */
public final class EngineViewHook implements EngineView.Observer {
    public final EngineView view;

    public EngineViewHook(EngineView view) {
        this.view = view;
    }

    @Override
    public void onEngineAttached(ChannelEngine engine) {
        PastedImageHelper.replaceTextInputPlugin(view, engine);
    }

    /** Nothing to undo: the input goes with the engine. */
    @Override
    public void onEngineDetached() {
    }
}
