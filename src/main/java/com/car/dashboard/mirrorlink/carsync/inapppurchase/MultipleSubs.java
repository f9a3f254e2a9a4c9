/*
 * Subscription screen that sets up a Google Play BillingClient and a vertical list for offers.
 * onCreate inflates the layout and posts a delayed action for the close button after three
 * seconds. It then builds the client with the purchase listener and pending purchases enabled.
 * Next, initView attaches the list layout and starts the billing connection, whose result goes to
 * BillingSetupListener. The close button opens onboarding and finishes this activity.
 */
package com.car.dashboard.mirrorlink.carsync.inapppurchase;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import callbacks.DelayedAction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.databinding.ActivityMultipleSubsBinding;

import belverix.ClickActionListener;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;

import subscription.ui.BillingSetupListener;
import subscription.ui.PurchaseListener;

public class MultipleSubs extends AppCompatActivity {
    public BillingClient billingClient;
    /**
     * Created empty in onCreate before initView, so it exists before the billing connection can
     * report back.
     */
    public ArrayList subscriptionItems;
    public RecyclerView recyclerView;
    public String periodLabel;
    public int selectedOfferIndex;
    public String productId;
    public MultipleSubs activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMultipleSubsBinding binding = ActivityMultipleSubsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View crossView = findViewById(R.id.cross);
        // The action gets this activity, code 17 and the close view, and runs three seconds after
        // creation.
        new Handler().postDelayed(new DelayedAction(this, 17, crossView), 3000);

        productId = "basic";
        activity = this;

        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(this);
        // purchaseListener is a field initializer, so it is already set by the time onCreate runs.
        billingClientBuilder.setListener(purchaseListener);
        billingClientBuilder.enablePendingPurchases();

        this.billingClient = billingClientBuilder.build();
        subscriptionItems = new ArrayList<>();
        // initView must run after billingClient is built, because it calls startConnection on it.
        initView();

        crossView.setOnClickListener(new ClickActionListener(this, 8));
    }

    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    public final PurchaseListener acknowledgeListener = new PurchaseListener(this);

    private void initView() {
        // init. RecyclerView
        this.recyclerView = findViewById(R.id.revItems);
        // LinearLayoutManager lists vertically by default.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // start. google billing connection
        this.billingClient.startConnection(new BillingSetupListener(this, 0));
    }
}
