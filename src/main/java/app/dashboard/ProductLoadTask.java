/*
 * Loads the offers of the "basic" subscription into MultipleSubsFragment. Index 0 sends an
 * asynchronous product details query and then posts index 1 to the UI thread. Index 1 pauses for
 * one second, then binds a new PlanAdapter built from ui.activity and ui.subsItems to the recycler
 * view. A SubscriptionCallbacks is set as the adapter's plan listener.
 */
package app.dashboard;

import com.android.billingclient.api.QueryProductDetailsParams;
import java.util.Collections;
import subscription.ui.PlanAdapter;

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
                QueryProductDetailsParams.Builder productParams = QueryProductDetailsParams.newBuilder();

                QueryProductDetailsParams.Product.Builder productListBuilder = QueryProductDetailsParams.Product.newBuilder();
                productListBuilder.setProductId("basic");
                productListBuilder.setProductType("subs");
                QueryProductDetailsParams.Product product = productListBuilder.build();
                // Only one product is requested, so every offer that comes back belongs to
                // "basic".
                productParams.setProductList(Collections.singletonList(product));
                QueryProductDetailsParams queryParams = productParams.build();
                SubscriptionCallbacks listener = new SubscriptionCallbacks(host);
                // The product query is asynchronous. SubscriptionCallbacks.onProductDetailsResponse fills ui.subsItems
                // when results arrive.
                host.ui.billingClient.queryProductDetailsAsync(queryParams, listener);
                host.ui.requireActivity().runOnUiThread(new ProductLoadTask(host, 1));
                break;
            default:
                // The pause is the only delay between sending the query and binding the list;
                // nothing waits for the query callback to finish.
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MultipleSubsFragment ui = host.ui;
                PlanAdapter subsListAdapter = new PlanAdapter(ui.activity, ui.subsItems);
                ui.recyclerView.setAdapter(subsListAdapter);
                // SubscriptionCallbacks.onPlanSelected stores the chosen item's offerIndex in
                // selectedOfferIndex, then starts a billing connection with a SubsBillingCallback
                // of index 1.
                subsListAdapter.listener = new SubscriptionCallbacks(host);
        }
    }
}
