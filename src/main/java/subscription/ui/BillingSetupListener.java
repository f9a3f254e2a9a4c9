package subscription.ui;

import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;
import com.google.android.gms.internal.measurement.m3_2;

import collect.FlowParamsWrapper;

import java.util.concurrent.Executors;

import billing.BillingCallback;
import billing.BillingFlowParams;
import billing.PurchaseResult;
import holders.SplashHolder;
import builders.SplashBuilder;

/**
 * Mode 0 loads the plan list after setup finishes. Any other mode queries the activity's planType
 * for the purchase flow.
 */
public final class BillingSetupListener implements BillingCallback {

    public final int mode;
    public final MultipleSubs activity;

    public BillingSetupListener(MultipleSubs activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSetupFinished(PurchaseResult billingResult) {
        switch (this.mode) {
            case 0:
                // A new single-thread executor is created on each call and is never shut down.
                Executors.newSingleThreadExecutor().execute(new SubsLoadTask(this, 0));
                break;

            default:
                m3_2 splashHolder = new m3_2(13, null);
                splashHolder.m = this.activity.planType;
                splashHolder.n = "subs";
                BillingFlowParams params = splashHolder.d();
                SplashBuilder builder = new SplashBuilder((androidx.activity.result.d_2) null);
                builder.add(new FlowParamsWrapper(params));
                SplashHolder holder = builder.build();
                // The result goes to a SplashHolder built with code 25 and this listener.
                this.activity.billingManager.querySkuDetails(holder, new SplashHolder(this, 25));
                break;
        }
    }

    @Override
    public final void onDisconnected() {
    }
}
