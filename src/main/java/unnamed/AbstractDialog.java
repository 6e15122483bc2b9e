/*
 * Abstract Dialog that also implements DialogLifecycle and DialogListener, passing a null context.
 */
package unnamed;

import android.app.Dialog;

public abstract class AbstractDialog extends Dialog implements DialogLifecycle, DialogListener {

    protected AbstractDialog() {
        super(null);
    }

}
