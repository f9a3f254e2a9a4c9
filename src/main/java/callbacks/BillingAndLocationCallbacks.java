/*
 * Bundles unrelated callbacks in one class that implements three listener interfaces: mode picks
 * the behaviour each call runs, and owner is the object that behaviour reads or writes. A call
 * whose mode has no branch for that interface does nothing. Billing setup hands a task to a
 * background thread, product-detail answers start purchase flows, and a location result fills the
 * speed-limit screen's speed once.
 */
package callbacks;

import android.location.Location;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import app.dashboard.PremiumCheckTask;
import app.dashboard.SplashTask;
import app.dashboard.SubsBillingCallback;
import speedlimit.SpeedLimitFragment;
import subscription.ui.BillingSetupListener;

/**
 * The app's shared callbacks, told apart by mode: 21 and 24 are billing connection listeners (home
 * screen's and splash's premium checks), 22 and 25 answer product details by launching the purchase
 * of the chosen offer, 23 shows the speed-limit screen's last known speed.
 */
public final class BillingAndLocationCallbacks implements BillingClientStateListener, ProductDetailsResponseListener,
        OnSuccessListener<Location> {
    public final Object owner;
    public final int mode;

    public BillingAndLocationCallbacks(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // As in the subscription screens, the response code is not checked.
        switch (mode) {
            case 21:
                // Each call creates a fresh single-thread executor, so the task runs off the
                // calling thread; it is given this callback object.
                Executors.newSingleThreadExecutor().execute(new PremiumCheckTask(this, 0));
                break;
            case 24:
                Executors.newSingleThreadExecutor().execute(new SplashTask(this, 0));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        switch (mode) {
            case 22: {
                // In mode 22 the owner is a SubsBillingCallback whose ui fragment supplies the
                // billing client, activity and chosen offer index. Mode 25 reads the same values
                // from the subscription activity.
                app.dashboard.MultipleSubsFragment ui = ((SubsBillingCallback) owner).ui;
                for (ProductDetails details : list) {
                    launchPurchase(ui.billingClient, ui.requireActivity(), details, ui.selectedOfferIndex);
                }
                break;
            }
            case 25: {
                com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs activity =
                        ((BillingSetupListener) owner).activity;
                for (ProductDetails details : list) {
                    launchPurchase(activity.billingClient, activity, details, activity.selectedOfferIndex);
                }
                break;
            }
            default:
                break;
        }
    }

    /** Starts the purchase flow of the offer at offerIndex of the given product. */
    private static void launchPurchase(BillingClient client, android.app.Activity activity,
                                       ProductDetails details, int offerIndex) {
        // offerIndex must be a valid position in the product's subscription offer list; the token
        // of that offer selects which plan is bought.
        String offerToken = details.getSubscriptionOfferDetails().get(offerIndex).getOfferToken();
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offerToken)
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
        client.launchBillingFlow(activity, flowParams);
    }

    @Override
    public final void onSuccess(Location location) {
        // Only mode 23 handles a location; other modes ignore it.
        if (mode != 23) {
            return;
        }
        SpeedLimitFragment fragment = (SpeedLimitFragment) owner;
        // Only the first fix is shown at once; a null location (no cached fix) changes nothing.
        if (fragment.maxSpeed == -100.0d && location != null) {
            if (!location.hasSpeed()) {
                // Without speed data "-1" is shown and maxSpeed keeps its -100.0 marker, so a
                // later call can still fill in the speed.
                fragment.speedText.setText("-1");
            } else {
                float factor;
                // Location speed is in metres per second: unitMode 1 multiplies by 3.6 for km/h, 2
                // by 2.236936 for mph, any other value keeps m/s. For example, 10.4 m/s in mode 1
                // gives 37.44, shown as "37" with no fraction digits.
                switch (fragment.unitMode) {
                    case 1:
                        factor = 3.6f;
                        break;
                    case 2:
                        factor = 2.236936f;
                        break;
                    default:
                        factor = 1.0f;
                        break;
                }
                NumberFormat format = NumberFormat.getNumberInstance();
                format.setMaximumFractionDigits(0);
                fragment.speedText.setText(format.format(location.getSpeed() * factor));
                // maxSpeed takes the raw metres-per-second value, not the converted figure, and
                // leaves the -100.0 marker, so later calls skip this block.
                fragment.maxSpeed = location.getSpeed();
            }
        }
    }
}
