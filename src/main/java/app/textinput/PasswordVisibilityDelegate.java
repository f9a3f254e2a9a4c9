package app.textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.car.dashboard.mirrorlink.carsync.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-toggle end icon: an eye that shows or masks the field's text. EndIconAttacher's
 * default kind wires it to the field.
 */
public final class PasswordVisibilityDelegate extends EndIconDelegate {
    public final DelegateTextWatcher textWatcher = new DelegateTextWatcher(this);

    public PasswordVisibilityDelegate(TextInputLayout layout, int customEndIcon) {
        super(layout, customEndIcon);
    }

    /** True when there is a field and its text is masked by a password transformation. */
    public static boolean isMasked(PasswordVisibilityDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        // No EditText, no transformation, or any transformation other than the password one all
        // count as unmasked.
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Override
    public final void initialize() {
        int icon = customEndIcon == 0 ? R.drawable.design_password_eye : customEndIcon;
        textInputLayout.setEndIconDrawable(icon);
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(view -> {
            EditText editText = textInputLayout.getEditText();
            // The click does nothing while no EditText is attached.
            if (editText == null) {
                return;
            }
            // Changing the transformation moves the cursor, so the selection end is put back.
            int end = editText.getSelectionEnd();
            // This is a toggle: masked text gets no transformation and is shown as plain text,
            // while any other state gets the password mask.
            editText.setTransformationMethod(isMasked(this) ? null : PasswordTransformationMethod.getInstance());
            // getSelectionEnd is -1 when there is no cursor, so the selection is only restored for
            // a real position.
            if (end >= 0) {
                editText.setSelection(end);
            }
            // isMasked is read after the change, so checked is true exactly when the text is
            // shown.
            endIconView.setChecked(!isMasked(this));
        });
        textInputLayout.addOnEditTextAttachedListener(new EndIconAttacher(this, 2));
    }
}
