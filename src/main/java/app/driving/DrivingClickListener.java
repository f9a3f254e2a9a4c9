package app.driving;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;


/**
 * Click listener of the driving screens, told apart by mode: 2 is a dialer key (appends its
 * character, the extra, to the number shown), 3 is the driving map's search button (the extra is
 * the search field: an empty text is refused with a toast, otherwise it is searched in the maps
 * app).
 */
public final class DrivingClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;
    public final Object extra;

    public DrivingClickListener(Object owner, int mode, Object extra) {
        this.owner = owner;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2: {
                // owner must match the mode, or the cast throws ClassCastException.
                DialerFragment dialer = (DialerFragment) owner;
                // extra must be a String in mode 2. Copying the whole buffer back keeps the field
                // equal to dialedNumber.
                dialer.dialedNumber.append((String) extra);
                dialer.numberField.setText(dialer.dialedNumber.toString());
                break;
            }
            case 3: {
                DrivingMapFragment mapFragment = (DrivingMapFragment) owner;
                // trim() makes a spaces-only entry count as empty.
                String query = ((EditText) extra).getText().toString().trim();
                if (query.isEmpty()) {
                    Toast.makeText(mapFragment.getContext(), "Please enter a location", Toast.LENGTH_SHORT).show();
                } else {
                    DrivingMapFragment.openInMapsApp(mapFragment, query);
                }
                break;
            }
            default:
                break;
        }
    }
}
