package unnamed;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

/**
 * While the keyboard slides in or out, each frame's insets are applied to the view, so the engine's
 * view follows the keyboard instead of jumping to its end position. API 30 and later.
 */
public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final View view;

    public InsetsAnimationCallback(View view) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.view = view;
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        for (WindowInsetsAnimation animation : runningAnimations) {
            if ((animation.getTypeMask() & WindowInsets.Type.ime()) != 0) {
                view.dispatchApplyWindowInsets(insets);
                break;
            }
        }
        return insets;
    }
}
