/*
 * Robolectric tests that drive MainDashboardActivity through a user's taps and check the results.
 * The user picks a brand and a model from two lists, then taps bottom-bar and home buttons. Each
 * test checks which fragment fills the container, which intents start, and when an interstitial is
 * used from the shared AdsManager. Most tests begin from home(), which picks a car and idles the
 * main looper. Ad state lives in the AdsManager singleton and in the activity's adManager field,
 * so the tests read and overwrite those fields directly.
 */
package com.car.dashboard.mirrorlink.carsync;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.dashboard;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import ads.client.AppOpenAd;
import app.carinfo.CarInfoListFragment;
import app.carinfo.CarMaintenanceFragment;
import app.carinfo.EngineCareFragment;
import app.carselect.BrandFragment;
import app.carselect.ModelFragment;
import app.dashboard.ConnectionFragment;
import app.dashboard.HomeFragment;
import app.dashboard.MultipleSubsFragment;
import app.dashboard.SettingsFragment;
import app.openad.AdShowCallback;
import app.openad.AdsManager;
import app.openad.AppOpenAdManager;

/** The dashboard: car selection, bottom bar and home buttons, connection, settings, car info, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void pickingBrandThenModelShowsBothOnHome() {
        // With no car chosen yet, the freshly set-up activity opens on the brand list and keeps
        // the bottom bar hidden.
        MainDashboardActivity d = dashboard();
        assertTrue(shown(d) instanceof BrandFragment);
        assertEquals(View.GONE, d.bottomLayout.getVisibility());

        // pick idles after the tap, so the model list is already on screen for the next pick.
        pick(d, R.id.list_view_car_brands, R.id.car_brand_name, "BMW");
        assertTrue(shown(d) instanceof ModelFragment);
        pick(d, R.id.list_view_car_models, R.id.car_model_name, "X5");

        assertTrue(shown(d) instanceof HomeFragment);
        assertEquals("BMW", text(d, R.id.text_car_brand));
        assertEquals("X5", text(d, R.id.text_car_model));
        // The bottom bar shows only after both a brand and a model have been picked.
        assertEquals(View.VISIBLE, d.bottomLayout.getVisibility());
    }

    @Test
    public void adOnFirstClickAndEveryThird() {
        MainDashboardActivity d = home();
        AdsManager ads = AdsManager.getInstance();
        assertNotNull(ads.interstitialAd);

        // The first counted click uses the interstitial at once, clearing the manager's field, but
        // the tab change waits until the ad is dismissed.
        d.findViewById(R.id.nav_setting).performClick();
        assertNull("first click shows the interstitial", ads.interstitialAd);
        assertTrue("the tab waits for the ad", shown(d) instanceof HomeFragment);
        // Idling lets the ad close, which applies the pending tab change and loads the next
        // interstitial into the same field.
        idle();
        assertTrue(shown(d) instanceof SettingsFragment);
        Object next = ads.interstitialAd;
        assertNotNull("the next ad is loaded", next);

        // On the second click the same ad object stays in place, so no ad is shown and the tab
        // switches without idling.
        d.findViewById(R.id.nav_home).performClick();
        assertSame("no ad on the second click", next, ads.interstitialAd);
        assertTrue(shown(d) instanceof HomeFragment);
        idle();

        // This is a home button rather than a tab, yet it is the third click and shows the ad, so
        // tab and home-button clicks share one count.
        d.findViewById(R.id.btn_car_info).performClick();
        assertNull("third click shows the interstitial", ads.interstitialAd);
        idle();
        assertTrue(shown(d) instanceof CarInfoListFragment);
        assertNotNull(ads.interstitialAd);
    }

    @Test
    public void garageAndSpeedLimitSendUsersWhoAreNotPremiumToSubscriptions() {
        MainDashboardActivity d = home();
        // Two home buttons and one bottom-bar tab are checked in turn, each against the same
        // subscription screen.
        for (int button : new int[] {R.id.btn_garage, R.id.btn_speedometer, R.id.nav_garage}) {
            d.findViewById(button).performClick();
            idle();
            assertTrue("subscriptions instead", shown(d) instanceof MultipleSubsFragment);
            // Popping the back stack returns to home, which shows that the subscription screen was
            // added on top of home rather than replacing it.
            d.getSupportFragmentManager().popBackStackImmediate();
            idle();
            assertTrue(shown(d) instanceof HomeFragment);
        }
    }

    @Test
    public void connectionOpensBluetoothCastAndWifiSettings() {
        MainDashboardActivity d = home();
        d.findViewById(R.id.btn_connection).performClick();
        idle();
        assertTrue(shown(d) instanceof ConnectionFragment);

        // started takes one intent off the queue, so each click's intent is checked before the
        // next click.
        d.findViewById(R.id.bluetooth_button).performClick();
        assertEquals("android.settings.BLUETOOTH_SETTINGS", started(d).getAction());
        d.findViewById(R.id.cast_button).performClick();
        assertEquals("android.settings.CAST_SETTINGS", started(d).getAction());
        // The USB button opens the Wi-Fi settings, not a USB screen.
        d.findViewById(R.id.usb_button).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", started(d).getAction());
    }

    @Test
    public void settingsOpensPrivacyShareRateMoreAppsAndSubscriptions() {
        MainDashboardActivity d = home();
        // This store path tail from the package name is shared by the share text and the rate-us
        // market URI.
        String link = "details?id=" + d.getPackageName();
        d.findViewById(R.id.nav_setting).performClick();
        idle();
        assertTrue(shown(d) instanceof SettingsFragment);

        d.findViewById(R.id.btn_privacy).performClick();
        assertView(d.getString(R.string.privacy_policy_url), started(d));

        d.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser, so the send intent itself sits inside the chooser's
        // EXTRA_INTENT.
        Intent chooser = started(d);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + link));

        d.findViewById(R.id.btn_rateus).performClick();
        assertView("market://" + link, started(d));

        d.findViewById(R.id.btn_moreapps).performClick();
        assertView(d.getString(R.string.developer_page_url), started(d));

        // No idle is needed here, because shown runs pending fragment transactions before the
        // lookup.
        d.findViewById(R.id.first_relative_layout).performClick();
        assertTrue(shown(d) instanceof MultipleSubsFragment);
    }

    @Test
    public void carInfoTopicsOpenTheirPages() {
        MainDashboardActivity d = home();
        d.findViewById(R.id.btn_car_info).performClick();
        idle();

        // Topic pages open without an ad or an idle, and shown applies the pending transaction.
        d.findViewById(R.id.car_maintain_1).performClick();
        assertTrue(shown(d) instanceof CarMaintenanceFragment);
        // Popping back to the topic list is needed so the next topic's view can be found.
        d.getSupportFragmentManager().popBackStackImmediate();
        d.findViewById(R.id.car_engine_5).performClick();
        assertTrue(shown(d) instanceof EngineCareFragment);
    }

    @Test
    public void appOpenAdOnReturnWhenLoadedFreshAndNotPremium() {
        // The controller is kept so leaveAndReturn can drive the activity through a background and
        // foreground cycle.
        ActivityController<MainDashboardActivity> controller =
                Robolectric.buildActivity(MainDashboardActivity.class).setup();
        MainDashboardActivity d = controller.get();
        // Idling completes the app-open ad load started when the activity was set up.
        idle();
        AppOpenAd loaded = d.adManager.ad;
        assertNotNull(loaded);

        // Coming back with a fresh ad, for a user who is not premium, shows it and installs an
        // AdShowCallback as its full-screen callback.
        leaveAndReturn(controller);
        assertTrue(d.adManager.isShowingAd);
        assertTrue(loaded.fullScreenCallback.callback instanceof AdShowCallback);
        // Idling dismisses the ad, after which the manager holds a newly loaded ad object.
        idle();
        assertFalse("dismissed", d.adManager.isShowingAd);
        AppOpenAd reloaded = d.adManager.ad;
        assertNotNull(reloaded);
        assertNotSame(loaded, reloaded);

        // The load time is set back five hours (5 × 60 × 60 × 1000 = 18,000,000 ms), so on the
        // next return the ad counts as stale.
        d.adManager.loadTime = new Date().getTime() - 5 * 60 * 60 * 1000L;
        leaveAndReturn(controller);
        assertFalse("a stale ad is not shown", d.adManager.isShowingAd);
        // A stale ad gets no callback; it is reloaded instead, and the new load time falls within
        // the last minute.
        assertNull(reloaded.fullScreenCallback.callback);
        idle();
        assertNotSame("a stale ad is reloaded", reloaded, d.adManager.ad);
        assertTrue(new Date().getTime() - d.adManager.loadTime < 60_000);

        // A manager built with the premium flag loads nothing, even after idling.
        AppOpenAdManager premium = new AppOpenAdManager(d, true);
        premium.loadAd(d);
        idle();
        assertNull("nothing is loaded for premium users", premium.ad);
        // The premium manager is handed the regular manager's fresh ad and load time, so only the
        // flag differs when the show path runs.
        AppOpenAd fresh = d.adManager.ad;
        premium.ad = fresh;
        premium.loadTime = d.adManager.loadTime;
        d.adManager = premium;
        leaveAndReturn(controller);
        assertFalse("no ad for premium users", premium.isShowingAd);
        assertNull(fresh.fullScreenCallback.callback);
    }

    /** The dashboard home after picking a car, as a new user reaches it. */
    private static MainDashboardActivity home() {
        MainDashboardActivity d = dashboard();
        pick(d, R.id.list_view_car_brands, R.id.car_brand_name, "Tesla");
        pick(d, R.id.list_view_car_models, R.id.car_model_name, "Model 3");
        idle();
        return d;
    }

    /** Taps the list row that shows the given text. */
    private static void pick(MainDashboardActivity d, int listId, int textId, String label) {
        ListView list = d.findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built from the adapter rather than read from the screen, so rows outside
            // the visible area are found too.
            View row = list.getAdapter().getView(i, null, list);
            if (label.contentEquals(((TextView) row.findViewById(textId)).getText())) {
                // The tap passes the row's position and item id, as a real tap would.
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private static void leaveAndReturn(ActivityController<MainDashboardActivity> controller) {
        // Pause and stop, then restart, start and resume: the cycle that brings the app-open ad
        // check into play.
        controller.pause().stop();
        controller.restart().start().resume();
    }

    private static String text(MainDashboardActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Intent started(MainDashboardActivity d) {
        // Taking the next started intent removes it from the shadow's queue, and an empty queue
        // fails the test.
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The full data string is compared, so the scheme and path must match exactly.
        assertEquals(uri, intent.getDataString());
    }
}
