package app.driving;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * A custom [View.OnClickListener] implementation for handling click events
 * within the Dialer interface.
 *
 * This listener is instantiated with a [DialerFragment] and an integer [index]:
 * - If [index] is `0`, it handles the "Call/Dial" button click.
 * - Otherwise, it handles the "Clear/Backspace" button click.
 */
public final class DialerClickListener implements View.OnClickListener {

    public final int index;
    public final DialerFragment fragment;

    /**
     * index selects the action: 0 dials the typed number, and any other value deletes the last
     * character of the dialed number.
     */
    public DialerClickListener(final DialerFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Only 0 is matched explicitly, so every non-zero index, not just 1, falls through to the
        // backspace branch.
        switch (this.index) {
            case 0:
                // Action when the "Call/Dial" button is clicked
                String number = fragment.numberField.getText().toString();
                // An empty field never builds a tel: URI. A toast is shown instead.
                if(number.isEmpty()) {
                    Toast.makeText(fragment.getContext(),"Please enter a number to dial",Toast.LENGTH_SHORT).show();
                }else {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.fromParts("tel", number, null));
                    try {
                        // If CALL_PHONE is not granted, startActivity throws SecurityException. It
                        // is caught and logged, and no "Dialing" toast shows.
                        fragment.startActivity(callIntent);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        break;
                    }
                    Toast.makeText(fragment.getContext(), "Dialing: " + number, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Action when the "Clear/Backspace" button is clicked
                // Logic to remove the last character from the dialed number
                StringBuilder dialedNumber = fragment.dialedNumber;
                // Backspace on an empty builder would throw, so the length is checked first.
                if (dialedNumber.length() > 0) {
                    // Remove the last character
                    dialedNumber.deleteCharAt(dialedNumber.length() - 1);

                    // Update the display
                    fragment.numberField.setText(dialedNumber.toString());
                } else {
                    Toast.makeText(fragment.getContext(), "No number to clear", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
