/*
 * Runs the two steps of loading the plan list, chosen by mode. Mode 0 starts an async details
 * query for the "basic" subscription, whose results PlanListCallback appends to the activity's
 * subscriptionItems, and then posts a mode 1 task to the UI thread. Mode 1 waits one second and
 * then attaches a PlanAdapter over that same list, with a PlanListCallback as its tap listener.
 */
package subscription.ui;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;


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
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId("basic");
                productBuilder.setProductType("subs");
                QueryProductDetailsParams.Product product = productBuilder.build();
                QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
                builder.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams queryParams = builder.build();
                this.owner.activity.billingClient.queryProductDetailsAsync(queryParams, new PlanListCallback(this.owner));
                this.owner.activity.runOnUiThread(new SubsLoadTask(this.owner, 1));
                break;
            default:
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                PlanAdapter adapter = new PlanAdapter(this.owner.activity.activity, this.owner.activity.subscriptionItems);
                this.owner.activity.recyclerView.setAdapter(adapter);
                // Holders created before this assignment keep a null listener, and their taps are
                // ignored.
                adapter.listener = new PlanListCallback(this.owner);
                break;
        }
    }
}
