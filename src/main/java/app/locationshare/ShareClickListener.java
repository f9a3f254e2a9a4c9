/*
 * Handles the location screen's buttons by kind: 0 zooms the map in, 1 zooms out, and any other
 * kind shares the last location as plain text. Zooming does nothing until the map is ready;
 * sharing shows a toast when there is no fix or the target app is missing.
 */
package app.locationshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;

public final class ShareClickListener implements View.OnClickListener {

    public final int kind;
    public final LocationShareFragment owner;

    public ShareClickListener(LocationShareFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (owner.map != null) {
                    owner.map.animateCamera(CameraUpdateFactory.zoomIn());
                }
                return;
            case 1:
                if (owner.map != null) {
                    owner.map.animateCamera(CameraUpdateFactory.zoomOut());
                }
                return;
            default:
                // location, not latitude, decides availability, since latitude and longitude stay
                // 0.0 until a fix arrives.
                if (owner.location == null) {
                    Context host = owner.getContext();
                    Toast.makeText(host, "Location not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fix at 12.5, 77.25 gives two labelled lines and a maps search link whose query
                // is 12.5,77.25.
                String message = "Here is my current location: \n"
                        + "Latitude: " + owner.latitude + "\n"
                        + "Longitude: " + owner.longitude + "\n"
                        + "https://www.google.com/maps?q=" + owner.latitude + "," + owner.longitude;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent, instead of offering a
                // chooser.
                intent.setPackage("com.whatsapp");
                try {
                    owner.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Context host = owner.getContext();
                    Toast.makeText(host, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
