/*
 * Undoes ClearTextDelegate's field wiring when the layout switches to another end icon. Each focus
 * listener is cleared only if it is still the delegate's own, so a listener installed since by
 * other code stays in place. Other kinds and a layout with no field do nothing.
 */
package app.textinput;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayout.OnEndIconChangedListener;

public final class EndIconChangeListener implements OnEndIconChangedListener {

    public final int kind;
    public final EndIconDelegate target;

    public EndIconChangeListener(EndIconDelegate target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0: when the layout's end icon changes, the ClearTextDelegate's watcher and focus
     * listeners, set by EndIconAttacher, are taken off the field again.
     */
    @Override
    public final void onEndIconChanged(TextInputLayout layout, int previousIcon) {
        EditText editText = layout.getEditText();
        if (kind != 0 || editText == null) {
            return;
        }
        ClearTextDelegate delegate = (ClearTextDelegate) target;
        editText.removeTextChangedListener(delegate.textWatcher);
        if (editText.getOnFocusChangeListener() == delegate.focusListener) {
            editText.setOnFocusChangeListener(null);
        }
        if (delegate.endIconView.getOnFocusChangeListener() == delegate.focusListener) {
            delegate.endIconView.setOnFocusChangeListener(null);
        }
    }
}
