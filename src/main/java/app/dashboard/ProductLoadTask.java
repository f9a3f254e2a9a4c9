package app.dashboard;

import com.google.android.gms.internal.measurement.m3_2;
import subscription.ui.PlanAdapter;

/**
 * Index 0 queries the "basic" subscription product and queues index 1. Index 1 waits one second
 * and then binds the plan list.
 */
public final class ProductLoadTask implements Runnable {
    public final SubsBillingCallback host;
    public final int index;

    public ProductLoadTask(SubsBillingCallback host, int index) {
        this.host = host;
        this.index = index;
    }
    @Override
    public final void run() {
        switch(index) {
            case 0:
                u1.f_2 productParams = new u1.f_2((androidx.activity.result.d_2) null);

                m3_2 productListBuilder = new m3_2(13, null);
                productListBuilder.m = "basic";
                productListBuilder.n = "subs";
                l2.t_2 product = productListBuilder.d();
                productParams.C(new d6.k_2(product));
                q6.c_2 queryParams = productParams.p();
                SubscriptionCallbacks listener = new SubscriptionCallbacks(host);
                // The product query is asynchronous. SubscriptionCallbacks.c fills ui.subsItems
                // when results arrive.
                host.ui.billingClient.e(queryParams, listener);
                host.ui.S().runOnUiThread(new ProductLoadTask(host, 1));
                break;
            default:
                try {
                    // The one-second sleep gives the query time to fill subsItems before the
                    // adapter is built. Slower results do not appear because the adapter is never
                    // refreshed.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MultipleSubsFragment ui = host.ui;
                PlanAdapter subsListAdapter = new PlanAdapter(ui.fragmentManager, ui.subsItems);
                ui.recyclerView.setAdapter(subsListAdapter);
                subsListAdapter.listener = new SubscriptionCallbacks(host);
        }
    }
}
