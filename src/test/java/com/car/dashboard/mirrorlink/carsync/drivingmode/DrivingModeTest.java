/*
 * Robolectric tests of DrivingSystemActivity. It shows a home screen, a dialer, contacts and a map
 * fragment in flFragment, behind four tab icons and an exit icon. Most tests start in landscape
 * through landscape(), because in portrait the activity only shows a prompt to rotate. They then
 * tap icons or fragment buttons and check the shown fragment, the drawable ids of the tab icons
 * and the intents started. The Contacts provider and handles() give the shadow platform a contacts
 * source and apps for call and geo intents. allowRequest answers a permission request with the
 * result intent the platform would send.
 */
package com.car.dashboard.mirrorlink.carsync.drivingmode;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.grant;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idleFor;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.locate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.driving.ContactsFragment;
import app.driving.DialerFragment;
import app.driving.DrivingMapFragment;
import app.driving.DrivingSpeedometerFragment;
import app.driving.HomeFragment;
import markers.Marker;

@RunWith(RobolectricTestRunner.class)
public class DrivingModeTest {

    /** The device's contacts, as the contacts provider answers a phone query. */
    public static final class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes whatever projection the query asks for, but each row has three
            // values in the order id, name, number. A projection of another width makes
            // MatrixCursor reject the row.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {1, "Ann", "555-0101"});
            cursor.addRow(new Object[] {2, "Bob", "555-0202"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: it has no type, and writes insert nothing and report zero
            // rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static DrivingSystemActivity landscape() {
        // The qualifiers are set before the build, so the activity starts in landscape and skips
        // the rotate prompt.
        RuntimeEnvironment.setQualifiers("land");
        DrivingSystemActivity activity = Robolectric.buildActivity(DrivingSystemActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(DrivingSystemActivity activity) {
        // Idling first runs main-thread work queued by a click, so the fragment transaction it
        // starts is found by the lookup.
        idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
    }

    private static int icon(ImageView view) {
        // Tab images are compared by the resource each drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The pressed image shows on the chosen tab only. */
    private static void assertIcons(DrivingSystemActivity a, int call, int contact, int home, int map) {
        assertEquals(call, icon(a.callIcon));
        assertEquals(contact, icon(a.contactIcon));
        assertEquals(home, icon(a.homeIcon));
        assertEquals(map, icon(a.mapIcon));
    }

    private static void handles(String action, String scheme, String pkg) throws Exception {
        // The component pkg.Main is registered with a filter for the action, the default category
        // and the scheme. An intent such as ACTION_CALL with a tel URI then resolves to it.
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(app);
        shadowOf(pm).addIntentFilterForActivity(app, filter);
    }

    /** Grants the activity's permission request, as the platform's dialog would; nothing else started. */
    private static void allowRequest(DrivingSystemActivity activity, String permission) {
        Intent request = null;
        // Every queued start must be a permission request; the loop drains them and keeps the last
        // one as the request to answer.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; request = i) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, i.getAction());
        }
        // Only the first permission in the latest request is checked against the expected one.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        grant(permission);
        // The result carries the names and results arrays under the platform's permission extras,
        // as the activity-result permission contract reads them.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {PackageManager.PERMISSION_GRANTED}));
        idle();
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitPromptsThenTurnsToLandscape() {
        ActivityController<DrivingSystemActivity> controller =
                Robolectric.buildActivity(DrivingSystemActivity.class).setup();
        DrivingSystemActivity activity = controller.get();
        // In portrait only the rotate text and animation show, while the fragment area and the tab
        // bar stay hidden and no fragment is attached.
        assertEquals(View.VISIBLE, activity.rotateText.getVisibility());
        assertEquals(View.VISIBLE, activity.lottieAnimation.getVisibility());
        assertEquals(View.GONE, activity.flFragment.getVisibility());
        assertEquals(View.GONE, activity.bottomRelative.getVisibility());
        assertNull(shown(activity));

        // After 2,000 ms of looper time the activity asks for landscape orientation.
        idleFor(2000);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // "+land" adds landscape to the current qualifiers, and recreate returns a new activity
        // instance, so the reference is replaced.
        RuntimeEnvironment.setQualifiers("+land");
        activity = controller.recreate().get();
        assertEquals(View.GONE, activity.rotateText.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomRelative.getVisibility());
        assertTrue(shown(activity) instanceof HomeFragment);
        // After the turn, home is the starting tab, so only the home icon shows its pressed image.
        assertIcons(activity, R.drawable.icon_call_unpress, R.drawable.contact_unpress, R.drawable.icon_home,
                R.drawable.icon_map_unpress);
    }

    @Test
    public void tabsSwitchScreensAndPressedIcons() {
        DrivingSystemActivity a = landscape();
        // Each tab shows its fragment and its pressed image, while the other three, home included,
        // show their unpressed images.
        a.callIcon.performClick();
        assertTrue(shown(a) instanceof DialerFragment);
        assertIcons(a, R.drawable.icon_call, R.drawable.contact_unpress, R.drawable.icon_home_unpress,
                R.drawable.icon_map_unpress);
        a.contactIcon.performClick();
        assertTrue(shown(a) instanceof ContactsFragment);
        assertIcons(a, R.drawable.icon_call_unpress, R.drawable.contact, R.drawable.icon_home_unpress,
                R.drawable.icon_map_unpress);
        a.mapIcon.performClick();
        assertTrue(shown(a) instanceof DrivingMapFragment);
        assertIcons(a, R.drawable.icon_call_unpress, R.drawable.contact_unpress, R.drawable.icon_home_unpress,
                R.drawable.icon_map);
        a.homeIcon.performClick();
        assertTrue(shown(a) instanceof HomeFragment);
        assertIcons(a, R.drawable.icon_call_unpress, R.drawable.contact_unpress, R.drawable.icon_home,
                R.drawable.icon_map_unpress);
    }

    @Test
    public void homeShowsDateClockAndMarkerAndItsButtonsOpenTheirScreens() {
        // Fine location is granted before the start, so the home map can place the device marker.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        DrivingSystemActivity a = landscape();
        HomeFragment home = (HomeFragment) shown(a);
        // The date uses the pattern dd MMM yyyy in the default locale, so the test compares it
        // with today's date formatted the same way.
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date()),
                home.dateView.getText().toString());
        // The time is two digits, a colon and two digits, followed by a space and a non-blank
        // suffix.
        assertTrue(home.timeView.getText().toString().matches("\\d\\d:\\d\\d \\S+"));
        // After the view is blanked, one second of looper time refills it, which shows the clock
        // keeps ticking.
        home.timeView.setText("");
        idleFor(1000);
        assertTrue(home.timeView.getText().length() > 0);

        // locate sends GPS and network fixes at speed zero, and the first marker must sit on that
        // position within 1e-9 degrees.
        locate(48.85, 2.35, 0f);
        Marker marker = home.map.getMarkers().get(0);
        assertEquals(48.85, marker.getPosition().latitude, 1e-9);
        assertEquals(2.35, marker.getPosition().longitude, 1e-9);

        home.mapButton.performClick();
        assertTrue(shown(a) instanceof DrivingMapFragment);
        // Once the home screen is left, its api client is no longer connected.
        assertFalse(home.apiClient.isConnected());
        assertEquals(R.drawable.icon_map, icon(a.mapIcon));
        // After each return to home, the home fragment is fetched again before its next button is
        // used.
        a.homeIcon.performClick();
        ((HomeFragment) shown(a)).contactButton.performClick();
        assertTrue(shown(a) instanceof ContactsFragment);
        assertEquals(R.drawable.contact, icon(a.contactIcon));
        a.homeIcon.performClick();
        ((HomeFragment) shown(a)).callButton.performClick();
        assertTrue(shown(a) instanceof DialerFragment);
        assertEquals(R.drawable.icon_call, icon(a.callIcon));
        a.homeIcon.performClick();
        ((HomeFragment) shown(a)).speedometerButton.performClick();
        assertTrue(shown(a) instanceof DrivingSpeedometerFragment);
    }

    @Test
    public void dialerBuildsTheNumberErasesAndDials() {
        // CALL_PHONE is granted up front, so dialling starts the call directly.
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
        DrivingSystemActivity a = landscape();
        a.callIcon.performClick();
        View dialer = shown(a).requireView();
        TextView number = dialer.findViewById(R.id.number);

        // With an empty number, dial and clear each only show a toast and start nothing.
        dialer.findViewById(R.id.dial).performClick();
        assertEquals("Please enter a number to dial", ShadowToast.getTextOfLatestToast());
        dialer.findViewById(R.id.clear).performClick();
        assertEquals("No number to clear", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The keys are pressed as star, one to nine, zero, then hash twice, giving
        // "*1234567890##".
        for (int key : new int[] {R.id.btn_staric, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
                R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero, R.id.btn_hash, R.id.btn_hash}) {
            dialer.findViewById(key).performClick();
        }
        assertEquals("*1234567890##", number.getText().toString());
        // Clear removes only the last character.
        dialer.findViewById(R.id.clear).performClick();
        assertEquals("*1234567890#", number.getText().toString());

        dialer.findViewById(R.id.dial).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The star and hash survive as the scheme-specific part of the call URI.
        assertEquals("*1234567890#", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void contactsListAfterTheGrantAndATapConfirmsThenDials() throws Exception {
        // Registering under the contacts authority sends the app's contact queries to the Contacts
        // provider.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        handles(Intent.ACTION_CALL, "tel", "com.android.phone");
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        DrivingSystemActivity a = landscape();
        a.contactIcon.performClick();
        ListView list = ((ContactsFragment) shown(a)).contactList;
        // Before READ_CONTACTS is granted, the list has no adapter.
        assertNull(list.getAdapter());

        allowRequest(a, Manifest.permission.READ_CONTACTS);
        // Both provider rows are listed in order, so the row at position 1 is Bob.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bob", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.textViewName)).getText().toString());

        // Tapping position 1 with id 2 matches Bob's row, and the tap opens a confirm dialog
        // rather than calling.
        list.performItemClick(null, 1, 2);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and starts no call.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        list.performItemClick(null, 1, 2);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming asks for CALL_PHONE, which this test has not granted; only after the grant
        // does the call to Bob's number start.
        allowRequest(a, Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0202", call.getDataString());
    }

    @Test
    public void mapSearchesTheTypedTextAndCategoriesInTheMapsApp() throws Exception {
        // A geo viewer is registered in the maps package, so the search intents resolve.
        handles(Intent.ACTION_VIEW, "geo", "com.google.android.apps.maps");
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        DrivingSystemActivity a = landscape();
        a.mapIcon.performClick();
        DrivingMapFragment map = (DrivingMapFragment) shown(a);
        View view = map.requireView();

        // An empty search shows a toast and starts nothing.
        view.findViewById(R.id.btn_search).performClick();
        assertEquals("Please enter a location", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) view.findViewById(R.id.editText_search)).setText(" Main St ");
        // The text " Main St " is trimmed, its space is encoded as %20, it is queried at geo:0,0,
        // and the intent is pinned to the maps package.
        view.findViewById(R.id.btn_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("com.google.android.apps.maps", search.getPackage());
        assertEquals("geo:0,0?q=Main%20St", search.getDataString());

        // The first category button searches a fixed phrase instead of the typed text.
        view.findViewById(R.id.btn1).performClick();
        assertEquals("geo:0,0?q=gas%20stations%20near%20me", shadowOf(a).getNextStartedActivity().getDataString());

        float zoom = map.map.getZoom();
        view.findViewById(R.id.btn_zoom_in).performClick();
        // Zoom in raises the map zoom by exactly one level.
        assertEquals(zoom + 1, map.map.getZoom(), 1e-6);
    }

    @Test
    public void exitAsksBeforeFinishing() {
        DrivingSystemActivity a = landscape();
        // The exit icon shows a framework AlertDialog, so it is read through ShadowAlertDialog,
        // unlike the appcompat dialogs in the contacts test.
        a.exitIcon.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());

        // Back shows the same question, and the positive button finishes the activity.
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
