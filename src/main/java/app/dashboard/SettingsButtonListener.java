package app.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.car.dashboard.mirrorlink.carsync.R;

/**
 * The settings screen's buttons: 0 opens the privacy policy page, 1 shares the app's store link as
 * text, 2 opens the app's store page for rating, and any other value opens the developer's store
 * page.
 */
public final class SettingsButtonListener implements View.OnClickListener {
    public final SettingsFragment host;
    public final int index;

    public SettingsButtonListener(SettingsFragment host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is not attached, so a click
        // after detach fails here.
        String packageName = host.requireContext().getPackageName();
        switch (index) {
            case 0:
                open(Uri.parse(host.getString(R.string.privacy_policy_url)));
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, host.getString(R.string.app_name));
                // The store URL is a prefix with the package name appended, e.g. prefix +
                // "com.example.app".
                share.putExtra(Intent.EXTRA_TEXT, host.getString(R.string.store_app_url) + packageName);
                // A chooser asks the user for the sharing app on every share.
                open(Intent.createChooser(share, host.getString(R.string.share_app_title)));
                break;
            case 2:
                Uri market = Uri.parse(host.getString(R.string.market_app_url) + packageName);
                try {
                    // This starts the activity directly instead of through open(), so a missing
                    // store app falls back to the web listing rather than a toast.
                    host.startActivity(new Intent(Intent.ACTION_VIEW, market));
                } catch (ActivityNotFoundException e) {
                    // Without a store app the web page of the listing is opened instead.
                    open(Uri.parse(host.getString(R.string.store_app_url) + packageName));
                }
                break;
            default:
                open(Uri.parse(host.getString(R.string.developer_page_url)));
                break;
        }
    }

    /**
     * Wraps the URI in a VIEW intent so the toast fallback below applies.
     */
    private void open(Uri uri) {
        open(new Intent(Intent.ACTION_VIEW, uri));
    }

    // Starts the intent; a toast tells the user when no app can handle it.
    private void open(Intent intent) {
        try {
            host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(host.requireContext(), "No app found to open this", Toast.LENGTH_SHORT).show();
        }
    }
}
