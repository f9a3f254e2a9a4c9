/*
 * Drives the app's two subscription screens, the standalone MultipleSubs activity and the
 * MultipleSubsFragment tab, under Robolectric, feeding product lists and purchase results by
 * calling the screens' billing listeners directly. Screen gathers, for either screen, the
 * listeners and views the shared tests need, so the same loops assert both. The product, offer and
 * phase helpers build ProductDetails from JSON, which lets each plan row be checked text by text.
 * The tests cover the premium flag and delayed close button, how offers and pricing phases become
 * rows and selections, and the toast each billing response or purchase state raises.
 */
package com.car.dashboard.mirrorlink.carsync.inapppurchase;

import static com.car.dashboard.mirrorlink.carsync.TestSteps.await;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.dashboard;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.follow;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idle;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.idleFor;
import static com.car.dashboard.mirrorlink.carsync.TestSteps.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.OnboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.IntSupplier;

import app.dashboard.HomeFragment;
import app.dashboard.MultipleSubsFragment;
import app.dashboard.SubsBillingCallback;
import app.dashboard.SubscriptionCallbacks;
import callbacks.BillingAndLocationCallbacks;
import subscription.ui.BillingSetupListener;
import subscription.ui.PlanListCallback;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest {

    /** One of the two subscription screens, reached through the app's own classes. */
    private static final class Screen {
        /**
         * Receives the product list; the tests call it by hand with built ProductDetails, since no
         * store answers here.
         */
        ProductDetailsResponseListener plans;
        /**
         * Second wrapper around the same screen, differing only in its constructor arguments;
         * answering it after a tap is expected to end in a billing-error toast.
         */
        ProductDetailsResponseListener purchaseQuery;
        /**
         * Taken from the screen itself, so results reach the very listener that shows the toasts.
         */
        PurchasesUpdatedListener purchases;
        RecyclerView list;
        /**
         * Reads selectedOfferIndex each time it is called, so the value after every tap is seen.
         */
        IntSupplier chosenOffer;
        /**
         * Suffix each screen puts after a six-month price; the two spell it differently, so the
         * shared expected rows take it from here.
         */
        String sixMonths;
    }

    /**
     * Waits for the adapter because the plan test calls getAdapter().notifyDataSetChanged() and
     * reads item counts.
     */
    private static Screen activityScreen() {
        MultipleSubs activity = Robolectric.buildActivity(MultipleSubs.class).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        Screen screen = new Screen();
        // Both wrappers hold fresh BillingSetupListener objects over the same activity, so their
        // answers land on that activity's list and selection.
        screen.plans = new PlanListCallback(new BillingSetupListener(activity, 0));
        screen.purchaseQuery = new BillingAndLocationCallbacks(new BillingSetupListener(activity, 1), 25);
        screen.purchases = activity.purchaseListener;
        screen.list = activity.recyclerView;
        screen.chosenOffer = () -> activity.selectedOfferIndex;
        screen.sixMonths = "/Every 6 Month";
        return screen;
    }

    /**
     * The fragment is read back through shown() so the test holds the instance the dashboard
     * actually displays.
     */
    private static Screen tabScreen() {
        MainDashboardActivity dashboard = dashboard();
        dashboard.showFragment(new MultipleSubsFragment());
        MultipleSubsFragment tab = (MultipleSubsFragment) shown(dashboard);
        await(() -> tab.recyclerView.getAdapter() != null);
        Screen screen = new Screen();
        // The tab's counterparts of the activity's wrappers, built the same way around the
        // fragment.
        screen.plans = new SubscriptionCallbacks(new SubsBillingCallback(tab, 0));
        screen.purchaseQuery = new BillingAndLocationCallbacks(new SubsBillingCallback(tab, 1), 22);
        screen.purchases = tab.purchaseListener;
        screen.list = tab.recyclerView;
        screen.chosenOffer = () -> tab.selectedOfferIndex;
        screen.sixMonths = "/Every 6 Monthly";
        return screen;
    }

    /**
     * Amount, currency and cycle count are fixed because the rows show only formattedPrice and the
     * period. In Play Billing, recurrence mode 1 means infinite recurring and 2 finite recurring.
     */
    private static String phase(String price, String period, int recurrenceMode) {
        return "{\"formattedPrice\":\"" + price + "\",\"priceAmountMicros\":1,\"priceCurrencyCode\":\"USD\","
                + "\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":" + recurrenceMode + ",\"billingCycleCount\":1}";
    }

    /**
     * A null offerId leaves the key out, as for a base-plan offer; the token then reads
     * token-null, which no assertion inspects.
     */
    private static String offer(String offerId, String... phases) {
        return "{\"basePlanId\":\"plan\"," + (offerId == null ? "" : "\"offerId\":\"" + offerId + "\",")
                + "\"offerIdToken\":\"token-" + offerId + "\",\"pricingPhases\":[" + String.join(",", phases) + "]}";
    }

    /** Product details as Play Billing builds them from the store's DETAILS_LIST JSON. */
    private static ProductDetails product(String id, String name, String... offers) throws Exception {
        // The String constructor is not public, so it is fetched as a declared constructor and
        // opened by reflection.
        Constructor<ProductDetails> fromJson = ProductDetails.class.getDeclaredConstructor(String.class);
        fromJson.setAccessible(true);
        // The title carries a suffix while name does not; the expected rows show the bare name, as
        // in Premium and Gold.
        return fromJson.newInstance("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"" + name
                + " (Car Dashboard)\",\"name\":\"" + name + "\",\"subscriptionOfferDetails\":["
                + String.join(",", offers) + "]}");
    }

    /**
     * The debug message matters only for the generic error code, whose toast appends it.
     */
    private static BillingResult result(int code, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(debugMessage).build();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls and runs 100 ms of looper time so the row gets bound;
        // findViewHolderForAdapterPosition returns null for an unbound position and itemView would
        // then throw.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserIsNotPremiumAndClosesTheSubscriptionScreenToOnboarding() {
        // The splash decides where a new user goes; the test waits for its start request and
        // follows it to the subscription activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MultipleSubs subs = follow(splash, MultipleSubs.class);
        // A default of true makes this prove the splash stored false rather than left the key
        // unset.
        assertFalse(splash.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).getBoolean("isPremium", true));

        await(() -> subs.recyclerView.getAdapter() != null);
        // No products arrive in this environment, so the list starts empty.
        assertEquals(0, subs.recyclerView.getAdapter().getItemCount());
        View cross = subs.findViewById(R.id.cross);
        // Hidden at first, the close button appears after 3 seconds of main-looper time.
        assertEquals(View.INVISIBLE, cross.getVisibility());
        idleFor(3000);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        // Closing opens onboarding and finishes the subscription activity, so back cannot return
        // to it.
        follow(subs, OnboardActivity.class);
        assertTrue(subs.isFinishing());
    }

    @Test
    public void subscriptionTabClosesBackToWhereTheUserWas() {
        MainDashboardActivity dashboard = dashboard();
        // Kept so closing can be checked to restore this very fragment instance.
        Fragment before = shown(dashboard);
        dashboard.findViewById(R.id.nav_premium).performClick();
        await(() -> shown(dashboard) instanceof MultipleSubsFragment);
        MultipleSubsFragment tab = (MultipleSubsFragment) shown(dashboard);
        await(() -> tab.recyclerView.getAdapter() != null);
        assertEquals(0, tab.recyclerView.getAdapter().getItemCount());

        View cross = tab.requireView().findViewById(R.id.cross);
        assertEquals(View.INVISIBLE, cross.getVisibility());
        idleFor(3000);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        assertSame(before, shown(dashboard));
    }

    @Test
    public void homePremiumCheckEndsNotPremiumWithBillingUnavailable() {
        HomeFragment home = new HomeFragment();
        // A stale flag from before: the check itself must clear it, so its end can be seen.
        home.isPremium = true;
        dashboard().showFragment(home);
        // Passes once the home fragment's own premium check has run and written false over the
        // stale flag.
        await(() -> !home.isPremium);
    }

    @Test
    public void plansAreListedFromOffersAndPhasesAndATapLaunchesTheChosenOffer() throws Exception {
        // Four offers on basic and one on gold give five rows: plain monthly, free week then
        // yearly, plain six months, a three-phase intro, and gold's yearly.
        ProductDetails basic = product("basic", "Premium",
                offer(null, phase("$4.99", "P1M", 1)),
                offer("trial", phase("Free", "P1W", 2), phase("$29.99", "P1Y", 1)),
                offer(null, phase("$19.99", "P6M", 1)),
                offer("intro", phase("$0.49", "P3D", 2), phase("$0.99", "P3W", 2), phase("$1.99", "P1W", 1)));
        ProductDetails gold = product("gold", "Gold", offer(null, phase("$39.99", "P1Y", 1)));
        for (Screen screen : Arrays.asList(activityScreen(), tabScreen())) {
            // Play answers before the screen builds its adapter; here billing is unavailable, so
            // the answer comes afterwards and the list is told it changed.
            screen.plans.onProductDetailsResponse(result(0, ""), Arrays.asList(basic, gold));
            screen.list.getAdapter().notifyDataSetChanged();
            // Name column: the offer id when present, else the product name for a product's first
            // offer and empty for a later one. Price column: one phase reads price, space, period;
            // with several, the first shows as "For" a span and each later one goes on a new line
            // as price/period.
            String[][] expected = {
                    {"Premium", "$4.99 /Monthly"},
                    {"trial", "Free  For 1 Week\n$29.99/Yearly"},
                    {"", "$19.99 " + screen.sixMonths},
                    {"intro", "$0.49  For 3 Days\n$0.99/Every 3 Week\n$1.99/Weekly"},
                    {"Gold", "$39.99 /Yearly"}};
            assertEquals(expected.length, screen.list.getAdapter().getItemCount());
            for (int i = 0; i < expected.length; i++) {
                View row = row(screen.list, i);
                assertEquals(expected[i][0], text(row, R.id.tvSubPlan));
                assertEquals(expected[i][1], text(row, R.id.tvPlanPrice));
            }

            // The index is counted within its product: row 3 is basic's fourth offer, index 3, and
            // row 4 is gold's first, index 0.
            row(screen.list, 3).performClick();
            assertEquals(3, screen.chosenOffer.getAsInt());
            row(screen.list, 4).performClick();
            assertEquals(0, screen.chosenOffer.getAsInt());
            // Lets work posted by the taps run before the toast check.
            idle();

            // Cleared so the latest toast can only come from the query below.
            ShadowToast.reset();
            screen.purchaseQuery.onProductDetailsResponse(result(0, ""), Collections.singletonList(basic));
            idle();
            assertEquals("SERVICE_DISCONNECTED", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void purchaseResultsAreAnsweredAndUnverifiedPurchasesRefused() throws Exception {
        // Each pair is a response code and its toast: 7 already owned, -2 feature not supported, 3
        // billing unavailable, 1 user canceled, 5 developer error, 4 item unavailable, -1 service
        // disconnected, 6 generic error. Only the generic one includes the debug message, giving
        // "Error" directly followed by "server said no".
        Object[][] codes = {{7, "Already Subscribed"}, {-2, "FEATURE_NOT_SUPPORTED"}, {3, "BILLING_UNAVAILABLE"},
                {1, "USER_CANCELED"}, {5, "DEVELOPER_ERROR"}, {4, "ITEM_UNAVAILABLE"},
                {-1, "SERVICE_DISCONNECTED"}, {6, "Errorserver said no"}};
        // purchaseState 0 reads as purchased; with this signature argument the purchase is
        // expected to be refused as invalid.
        Purchase unacknowledged = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"basic\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"tok1\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        // The library reads purchaseState 4 as pending, which must give the pending toast instead
        // of the invalid one.
        Purchase pending = new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"basic\",\"purchaseState\":4,"
                + "\"purchaseToken\":\"tok2\",\"acknowledged\":false}", "c2lnbmF0dXJl");
        for (Screen screen : Arrays.asList(activityScreen(), tabScreen())) {
            for (Object[] code : codes) {
                ShadowToast.reset();
                // Error results carry a null purchase list, so the listener has to cope with null
                // on every one of these codes.
                screen.purchases.onPurchasesUpdated(result((Integer) code[0], "server said no"), null);
                assertEquals(code[1], ShadowToast.getTextOfLatestToast());
            }
            ShadowToast.reset();
            screen.purchases.onPurchasesUpdated(result(0, ""), Arrays.asList(unacknowledged, pending));
            assertTrue(ShadowToast.showedToast("Error : invalid Purchase"));
            assertTrue(ShadowToast.showedToast("Subscription Pending"));
            // Exactly two toasts: one per purchase and none for the OK result itself.
            assertEquals(2, ShadowToast.shownToastCount());
        }
    }
}
