package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import map.MapFragment;

/**
 * The app's shared delayed-action callbacks, told apart by mode: 15 and 17 make the subscription
 * screens' close button (the extra) appear; 16 searches the spoken phrase (the extra) in the maps
 * app, as the map's place searches do.
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int mode;
    public final Object extra;

    public DelayedAction(Object owner, int mode, Object extra) {
        this.owner = owner;
        this.mode = mode;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 15:
            case 17:
                ((View) extra).setVisibility(View.VISIBLE);
                break;
            case 16: {
                MapFragment mapFragment = (MapFragment) owner;
                // The fragment may have left its activity during the delay.
                if (mapFragment.getActivity() == null) {
                    return;
                }
                // The offline message is replaced only when the network is connected.
                String message = "No internet connection";
                if (MapFragment.isNetworkConnected(mapFragment)) {
                    if (mapFragment.googleMap != null) {
                        // All markers and shapes are removed from the map before the search is
                        // handed to the maps app.
                        mapFragment.googleMap.clear();
                    }
                    // geo:0,0 with q= asks the maps app to run a search with no fixed centre;
                    // Uri.encode keeps the spaces and symbols in the phrase.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode((String) extra)));
                    // The intent is limited to the Google Maps package, so resolveActivity returns
                    // null when that app is not installed.
                    intent.setPackage("com.google.android.apps.maps");
                    if (intent.resolveActivity(mapFragment.getActivity().getPackageManager()) != null) {
                        mapFragment.startActivity(intent);
                    } else {
                        Toast.makeText(mapFragment.getContext(), "Google Maps not found", Toast.LENGTH_SHORT).show();
                    }
                    // The searching message is shown even when the maps app was not found, right
                    // after that toast.
                    message = "Searching " + extra + "..";
                }
                Toast.makeText(mapFragment.getContext(), message, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
