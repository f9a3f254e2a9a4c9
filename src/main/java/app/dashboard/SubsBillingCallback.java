/*
 * Connection callback for the subscription screen's billing client: mode 0 hands further work to a
 * background task, and other modes ask Play Billing for the details of one subscription product
 * named by the fragment.
 */
package app.dashboard;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import callbacks.BillingAndLocationCallbacks;
import java.util.Collections;
import java.util.List;

import java.util.concurrent.Executors;

public final class SubsBillingCallback implements BillingClientStateListener {
    public final int mode;
    public final MultipleSubsFragment ui;

    public SubsBillingCallback(MultipleSubsFragment fragment, int mode) {
        this.mode = mode;
        this.ui = fragment;
    }

    /**
     * A lost connection is ignored; no reconnect is attempted here.
     */
    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        // The setup result is not read, so each mode proceeds the same way whether setup succeeded
        // or not.
        switch (this.mode) {
            case 0:
                // A new single-thread executor is created on each call, moving ProductLoadTask off
                // the billing callback thread.
                Executors.newSingleThreadExecutor().execute(new ProductLoadTask(this, 0));
                return;
            default:
                QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                // The queried product is whatever productId holds at call time, which the
                // fragment sets to "basic" when its view is built.
                productBuilder.setProductId(ui.productId);
                productBuilder.setProductType("subs");
                QueryProductDetailsParams.Product product = productBuilder.build();
                // The query holds exactly one product, of type subs.
                List<QueryProductDetailsParams.Product> productList = Collections.singletonList(product);
                params.setProductList(productList);
                QueryProductDetailsParams queryParams = params.build();
                // The query runs asynchronously; results arrive through the BillingAndLocationCallbacks callback,
                // not here.
                ui.billingClient.queryProductDetailsAsync(queryParams, new BillingAndLocationCallbacks(this, 22));
                return;
        }
    }
}
