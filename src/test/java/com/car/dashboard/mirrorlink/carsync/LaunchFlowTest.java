/*
 * Robolectric tests of a new user's first-run chain, one step per test: splash, subscriptions,
 * onboarding, permissions, then the dashboard. Each step ends with follow, which checks the class
 * of the started intent and builds the next activity from it. Tests that need an interstitial
 * reset the shared AdsManager singleton through loadedInterstitial, whatever earlier tests in the
 * run consumed. The permission tests grant through the shadow application and then call
 * onRequestPermissionsResult themselves, playing the part of the system dialog's answer.
 */
package com.car.dashboard.mirrorlink.carsync;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.await;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.follow;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.grant;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idleFor;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.locate;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.openad.AdsManager;
import com.google.android.gms.ads.interstitial.BaseInterstitialAd;

/**
 * A new user's start: splash, subscription screen, onboarding and the permissions screen. Billing
 * answers "unavailable" here, so the premium path (splash → StartActivity) cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    @Test
    public void splashShowsTheAdThenOpensSubscriptions() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash decides on other threads, so the test polls until an activity start is
        // queued; peek leaves the intent in place for follow.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(splash.isPremium);
        assertNotNull(splash.adListener);
        assertTrue(splash.isFinishing());
        follow(splash, MultipleSubs.class);
    }

    @Test
    public void closeButtonAppearsAfterThreeSecondsAndOpensOnboarding() {
        MultipleSubs subs = Robolectric.buildActivity(MultipleSubs.class).setup().get();
        View cross = subs.findViewById(R.id.cross);
        // Looper time is advanced in two steps: still hidden at 2,900 ms and shown by 3,000 ms,
        // which pins the close button's delay to that window.
        idleFor(2900);
        assertEquals(View.INVISIBLE, cross.getVisibility());
        idleFor(100);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        assertTrue(subs.isFinishing());
        follow(subs, OnboardActivity.class);
    }

    @Test
    public void nextWalksFourPagesWithAnAdAfterPageOneThenOpensPermissions() {
        // A fresh ad must be ready before onboarding starts, so the ad checks below compare
        // against a known object.
        BaseInterstitialAd ad = loadedInterstitial();
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        View next = onboard.findViewById(R.id.btn_next);
        next.performClick();
        idle();
        assertEquals(1, onboard.viewPager.getCurrentItem());
        // Moving from page zero to page one leaves the ad unused.
        assertSame(ad, AdsManager.getInstance().interstitialAd);
        next.performClick();
        idle();
        assertEquals(2, onboard.viewPager.getCurrentItem());
        // The click that leaves page one shows the ad, and a new ad object is loaded in its place.
        assertNotSame(ad, AdsManager.getInstance().interstitialAd);
        // The third click changes page without idling, so no ad holds it back.
        next.performClick();
        assertEquals(3, onboard.viewPager.getCurrentItem());
        // Reaching the last page starts nothing; only the fourth click finishes onboarding and
        // opens the permissions screen.
        assertNull(shadowOf(onboard).getNextStartedActivity());
        next.performClick();
        assertTrue(onboard.isFinishing());
        follow(onboard, Start2Activity.class);
    }

    @Test
    public void permissionButtonAsksThenShowsDoneThenToasts() {
        Start2Activity start2 = Robolectric.buildActivity(Start2Activity.class).setup().get();
        String[] call = {Manifest.permission.CALL_PHONE};
        start2.callButton.performClick();
        // The call permission is requested with code 102, and the same code is delivered back
        // below.
        assertEquals(102, shadowOf(start2).getLastRequestedPermission().requestCode);
        assertArrayEquals(call, shadowOf(start2).getLastRequestedPermission().requestedPermissions);
        // The grant is recorded before the result is delivered, so later permission checks see it
        // as held.
        grant(call);
        start2.onRequestPermissionsResult(102, call, new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        // getCreatedFromResId gives the drawable's resource, which shows that the button switched
        // to its done image.
        assertEquals(R.drawable.callallow_done, shadowOf(start2.callButton.getDrawable()).getCreatedFromResId());
        // Tapping again while the permission is held only shows a toast and requests nothing.
        start2.callButton.performClick();
        assertEquals("Call permission already granted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationOffOffersTheLocationSettings() {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // With both providers off, location services count as off, so granting location leads to a
        // settings prompt.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Start2Activity start2 = Robolectric.buildActivity(Start2Activity.class).setup().get();
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        start2.locationButton.performClick();
        assertArrayEquals(location, shadowOf(start2).getLastRequestedPermission().requestedPermissions);
        // Activity starts queued so far are cleared, so the next intent read is the one from the
        // dialog.
        shadowOf(start2).clearNextStartedActivities();
        grant(location);
        // The location result is delivered with code 101, one grant for each of the two
        // permissions.
        start2.onRequestPermissionsResult(101, location,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(R.drawable.locationallow_done, shadowOf(start2.locationButton.getDrawable()).getCreatedFromResId());
        // The dialog's positive button opens the system location source settings.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(start2).getNextStartedActivity().getAction());

        // locate turns both providers on and gives them a fix; the dialog is then reset, so any
        // dialog seen after the tap is a new one.
        locate(48.85, 2.35, 0f);
        ShadowDialog.reset();
        start2.locationButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Location permission already granted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void continueOpensTheDashboardOnceTheAdIsDismissed() {
        BaseInterstitialAd ad = loadedInterstitial();
        Start2Activity start2 = Robolectric.buildActivity(Start2Activity.class).setup().get();
        // Continue shows the ad first: nothing starts until idling dismisses it, then a new ad is
        // in place and the dashboard opens.
        start2.findViewById(R.id.btn_continue).performClick();
        assertNull(shadowOf(start2).getNextStartedActivity());
        idle();
        assertNotSame(ad, AdsManager.getInstance().interstitialAd);
        follow(start2, MainDashboardActivity.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        Start2Activity start2 = Robolectric.buildActivity(Start2Activity.class).setup().get();
        // The first back press is answered with the negative button, which closes the dialog and
        // keeps the activity.
        back(start2);
        AlertDialog stay = click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(stay.isShowing());
        assertFalse(start2.isFinishing());
        back(start2);
        // A second back press shows the dialog again, and the positive button finishes the
        // activity.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start2.isFinishing());
    }

    /**
     * The interstitial the application loads at start, loaded afresh: the ads manager is a
     * process-wide singleton, which the tests of one run share.
     */
    private static BaseInterstitialAd loadedInterstitial() {
        // The ad and the loading flag are both cleared, so loading begins from a clean state
        // whatever an earlier test in the same process left behind.
        AdsManager ads = AdsManager.getInstance();
        ads.interstitialAd = null;
        ads.isLoadingInterstitial = false;
        ads.loadInterstitial(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.inter_id));
        idle();
        assertNotNull(ads.interstitialAd);
        return ads.interstitialAd;
    }

    private static void back(Activity activity) {
        // A key-down followed by a key-up makes one full back press, whichever event the activity
        // acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Clicks a button of the dialog shown last. */
    private static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test fails if the latest dialog has already been dismissed; the dialog is returned
        // so the caller can check that it closed.
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }
}
