package unnamed;

import android.view.View;

/** Gives the view to show. */
public interface ViewProvider {
    View getView();
}
