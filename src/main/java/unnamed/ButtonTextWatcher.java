package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Enables the button only while the text, without its outer white space, has at least minLength characters. */
public final class ButtonTextWatcher implements TextWatcher {
    public final View button;
    public final int minLength;

    public ButtonTextWatcher(View button, int minLength) {
        this.button = button;
        this.minLength = minLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(s.toString().trim().length() >= minLength);
    }
}
