/*
 * Reacts to the billing client finishing its connection and picks the next step from the mode
 * fixed at construction. Mode 0 hands the plan-list load to a SubsLoadTask on a background thread.
 * Every other mode builds a one-product subscription query from the activity's productId, so that
 * field has to be set before startConnection is called with this listener.
 */
package subscription.ui;

import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;

import java.util.concurrent.Executors;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import callbacks.BillingAndLocationCallbacks;

/**
 * Mode 0 loads the plan list after setup finishes. Any other mode queries the activity's productId
 * for the purchase flow.
 */
public final class BillingSetupListener implements BillingClientStateListener {

    public final int mode;
    public final MultipleSubs activity;

    public BillingSetupListener(MultipleSubs activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        switch (this.mode) {
            case 0:
                // Each mode 0 setup callback creates its own single-thread executor, and the task
                // it runs posts its follow-up step back to the UI thread itself.
                Executors.newSingleThreadExecutor().execute(new SubsLoadTask(this, 0));
                break;

            default:
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(this.activity.productId);
                // "subs" marks the product as a subscription, the same type the plan-list query
                // uses.
                productBuilder.setProductType("subs");
                QueryProductDetailsParams.Product product = productBuilder.build();
                QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                builder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams queryParams = builder.build();
                // The result goes to a BillingAndLocationCallbacks built with code 25 and this listener.
                this.activity.billingClient.queryProductDetailsAsync(queryParams, new BillingAndLocationCallbacks(this, 25));
                break;
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }
}
