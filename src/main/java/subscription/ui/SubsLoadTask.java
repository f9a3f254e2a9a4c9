package subscription.ui;

import com.google.android.gms.internal.measurement.m3_2;

import collect.FlowParamsWrapper;

import billing.BillingFlowParams;
import holders.SplashHolder;
import builders.SplashBuilder;

/**
 * Mode 0 queries plans on a worker thread, then posts mode 1 to the UI thread to build the list
 * adapter.
 */
public final class SubsLoadTask implements Runnable {

    public final int mode;

    public final BillingSetupListener owner;

    public SubsLoadTask(BillingSetupListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                m3_2 splashHolder = new m3_2(13, null);
                splashHolder.m = "basic";
                splashHolder.n = "subs";
                // Builds query parameters for product "basic" of type "subs".
                BillingFlowParams params = splashHolder.d();
                SplashBuilder builder = new SplashBuilder((androidx.activity.result.d_2) null);
                builder.add(new FlowParamsWrapper(params));
                SplashHolder holder = builder.build();
                this.owner.activity.billingManager.querySkuDetails(holder, new PlanListCallback(this.owner));
                // The mode 1 task may run before the query callback has filled subscriptionItems;
                // it waits about one second to allow for this.
                this.owner.activity.runOnUiThread(new SubsLoadTask(this.owner, 1));
                break;
            default:
                try {
                    // This sleep runs on the UI thread because the task was posted there with
                    // runOnUiThread.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                PlanAdapter adapter = new PlanAdapter(this.owner.activity.activity, this.owner.activity.subscriptionItems);
                this.owner.activity.recyclerView.setAdapter(adapter);
                adapter.listener = new PlanListCallback(this.owner);
                break;
        }
    }
}
