package purchase;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.car.dashboard.mirrorlink.carsync.SplashActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import app.dashboard.HomeFragment;
import app.openad.AdsManager;
import callbacks.BillingAndLocationCallbacks;

/**
 * Answers a subscription purchases query with the premium flag: mode 2 for the dashboard home
 * (owner: its BillingAndLocationCallbacks), mode 3 for the splash (owner: its BillingAndLocationCallbacks), which also stores the
 * flag in prefs "MyAppPrefs"/"isPremium", where the ad screens read it. Premium only when the
 * answer is OK and holds a purchased item. Mode 1 (owner: AdsManager) keeps the native ad the
 * application loaded, for the dashboard's ad area.
 */
public final class PurchasesListener implements PurchasesResponseListener, NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final int mode;

    public PurchasesListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Only mode 1 keeps the ad; in any other mode a loaded ad is dropped.
        switch (mode) {
            case 1:
                ((AdsManager) owner).nativeAd = ad;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        switch (mode) {
            case 2:
                ((HomeFragment) ((BillingAndLocationCallbacks) owner).owner).isPremium = isPremium(billingResult, purchases);
                break;
            case 3: {
                SplashActivity activity = (SplashActivity) ((BillingAndLocationCallbacks) owner).owner;
                boolean premium = isPremium(billingResult, purchases);
                // The field is set before prefs are written, so this activity has the flag even
                // before the save finishes.
                activity.isPremium = premium;
                // apply() updates the in-memory prefs at once and writes to disk in the
                // background, so readers in the same process see the new flag immediately.
                activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit()
                        .putBoolean("isPremium", premium).apply();
                break;
            }
            default:
                break;
        }
    }

    /** True only when the query succeeded and holds a purchase in the purchased state. */
    public static boolean isPremium(BillingResult billingResult, List<Purchase> purchases) {
        // A failed query counts as not premium even if purchases came back; a null list counts as
        // none.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return false;
        }
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases do not count; one purchased item is enough.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                return true;
            }
        }
        // Reached for an empty list or one with no purchased item.
        return false;
    }
}
