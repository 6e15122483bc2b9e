/*
 * Display listener whose first-frame callback does nothing. Its detach callback passes itself to
 * the renderer and runs the cleanup action. It then removes the host view's image layer unless the
 * host's render surface is an ImageLayerView.
 */
package unnamed;

public final class ViewRemovalListener implements UiDisplayListener {
    public final EngineView view;
    public final io.flutter.embedding.engine.renderer.e renderer;
    public final CompletionAction cleanup;

    public ViewRemovalListener(EngineView view, io.flutter.embedding.engine.renderer.e renderer, CompletionAction cleanup) {
        this.view = view;
        this.renderer = renderer;
        this.cleanup = cleanup;
    }


    @Override
    public final void onFirstFrame() {
    }


    @Override
    public final void detachSplashView() {
        this.renderer.g(this);
        this.cleanup.run();
        EngineView hostView = this.view;
        if (!(hostView.renderSurface instanceof ImageLayerView)) {
            ImageLayerView imageView = hostView.imageView;
            if (imageView != null) {
                imageView.detach();
                // The field is read again after detach(). The reader is closed and the view
                // removed only if the field is still set, and nulling it leaves nothing for a
                // later call to tear down.
                ImageLayerView currentImageView = hostView.imageView;
                if (currentImageView != null) {
                    currentImageView.reader.close();
                    hostView.removeView(hostView.imageView);
                    hostView.imageView = null;
                }
            }
        }
    }
}
