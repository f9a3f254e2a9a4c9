/*
 * Premium check for HomeFragment with two steps chosen by index. Index 0 queries subscription
 * purchases through the fragment's billing client, passing a PurchasesListener, then posts index 1
 * to the UI thread. Index 1 pauses for one second before it reads the fragment. Both cases cast
 * host.owner to HomeFragment, so the host must be built around one.
 */
package app.dashboard;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import callbacks.BillingAndLocationCallbacks;
import purchase.PurchasesListener;

public final class PremiumCheckTask implements Runnable {
    public final BillingAndLocationCallbacks host;
    public final int index;

    public PremiumCheckTask(BillingAndLocationCallbacks host, int index) {
        this.host = host;
        this.index = index;
    }
    @Override
    public final void run() {
        switch (index) {
            case 0: {
                // host.owner must be a HomeFragment; any other owner makes this cast throw
                // ClassCastException.
                Object fragment = host.owner;
                try {
                    BillingClient billingClient = ((HomeFragment) fragment).billingClient;
                    QueryPurchasesParams.Builder billingRequestBuilder = QueryPurchasesParams.newBuilder();
                    String skuType = "subs";
                    // "subs" limits the query to subscription purchases. The result arrives later
                    // through PurchasesListener, so isPremium has not yet been updated when index
                    // 1 is posted.
                    billingRequestBuilder.setProductType(skuType);
                    billingClient.queryPurchasesAsync(billingRequestBuilder.build(), new PurchasesListener(host, 2));
                } catch (Exception e) {
                    ((HomeFragment) fragment).isPremium = false;
                }
                ((HomeFragment) fragment).requireActivity().runOnUiThread(new PremiumCheckTask(host, 1));
                return;
            }
            default: {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                HomeFragment homeFragment = (HomeFragment) host.owner;
                homeFragment.isPremium = homeFragment.isPremium; // self-assignment, has no effect
                return;
            }
        }
    }
}
