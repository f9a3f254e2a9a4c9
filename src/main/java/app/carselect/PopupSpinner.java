package app.carselect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.ListPopupWindow;


/**
 * A text field whose choices drop down in its own popup list (the app's copy of a Material
 * dropdown). A picked row becomes the text, then the field's own item-click listener is told
 * (ItemClickListener's default branch).
 */
public class PopupSpinner extends AutoCompleteTextView {
    public final ListPopupWindow popup;

    public PopupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        // Mode 2 makes the picked row the text, then forwards the click to this field's own
        // listener.
        popup.setOnItemClickListener(new ItemClickListener(this, 2));
    }

    /** Shows the picked item as the field's text, without filtering again. */
    public static void applySelection(PopupSpinner spinner, Object item) {
        // Passing false suppresses filtering, so choosing a row does not refilter the list.
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
