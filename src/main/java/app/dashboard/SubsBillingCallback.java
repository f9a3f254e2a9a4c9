package app.dashboard;

import billing.BillingCallback;
import billing.BillingFlowParams;
import billing.PurchaseResult;
import callbacks.SplashHolder;
import collect.PurchaseConstants;
import collect.SingleItemList;
import com.google.android.gms.internal.measurement.m3_2;
import query.ProductQueryBuilder;

import java.util.concurrent.Executors;

/**
 * Billing-connection callback whose mode picks the step: mode 0 loads products on a background
 * thread, any other mode starts a subscription product query.
 */
public final class SubsBillingCallback implements BillingCallback {
    public final int mode;
    public final MultipleSubsFragment ui;

    public SubsBillingCallback(MultipleSubsFragment fragment, int mode) {
        this.mode = mode;
        this.ui = fragment;
    }

    @Override
    public final void onBillingClosed() {
    }

    @Override
    public final void onPurchasesUpdated(PurchaseResult result) {
        // Only mode 0 is distinguished; every nonzero mode takes the query path.
        switch (this.mode) {
            case 0:
                // A new single-thread executor is created on every call, so each update starts its
                // own worker.
                Executors.newSingleThreadExecutor().execute(new ProductLoadTask(this, 0));
                return;
            default:
                ProductQueryBuilder params = new ProductQueryBuilder((androidx.activity.result.d_2) null);
                m3_2 paramsBuilder = new m3_2(13, null);
                // The queried product is whatever selectedSku holds at call time, which the
                // fragment sets to "basic" when its view is built.
                paramsBuilder.m = ui.selectedSku;
                paramsBuilder.n = "subs";
                BillingFlowParams flowParams = paramsBuilder.d();
                Object[] elements = PurchaseConstants.ARRAY;
                SingleItemList flowRequest = new SingleItemList(flowParams);
                params.setProducts(flowRequest);
                SplashHolder updateParams = params.build();
                MultipleSubsFragment fragment = ui;
                // The query runs asynchronously; results arrive through the SplashHolder callback,
                // not here.
                fragment.billingClient.queryProductDetailsAsync(updateParams, new SplashHolder(this, 22));
                return;
        }
    }
}
