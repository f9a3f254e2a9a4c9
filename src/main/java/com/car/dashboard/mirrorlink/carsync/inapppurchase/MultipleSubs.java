package com.car.dashboard.mirrorlink.carsync.inapppurchase;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.k_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.databinding.ActivityMultipleSubsBinding;

import belverix.ClickActionListener;

import java.util.ArrayList;

import l2.c_2;
import l2.d_2;
import l2.l_2;

import subscription.ui.BillingSetupListener;
import subscription.ui.PurchaseListener;

/**
 * Subscription screen: starts the billing connection and lists plans in a vertical RecyclerView.
 */
public class MultipleSubs extends a_2 {
    public d_2 billingManager;
    public ArrayList subscriptionItems;
    public RecyclerView recyclerView;
    public String currentPlan;
    public int selectedIndex;
    public String planType;
    public MultipleSubs activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMultipleSubsBinding binding = ActivityMultipleSubsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        View crossView = findViewById(R.id.cross);
        // The close view is passed to the delayed task, which runs after 3000 ms, and the same
        // view also gets a click listener below.
        new Handler().postDelayed(new k_2(this, 17, crossView), 3000);

        planType = "basic";
        activity = this;

        // The purchase listener must be set on the builder before the client is built; the field
        // is initialised before onCreate runs, so it is not null here.
        c_2 billingClientBuilder = new c_2(this);
        billingClientBuilder.c = purchaseListener;
        billingClientBuilder.a = new l_2(false);

        this.billingManager = billingClientBuilder.a();
        // The list is created before initView starts the billing connection, so the setup callback
        // never finds it null.
        subscriptionItems = new ArrayList<>();
        initView();

        crossView.setOnClickListener(new ClickActionListener(this, 8));
    }

    public final PurchaseListener purchaseListener = new PurchaseListener(this);
    public final PurchaseListener restoreCallback = new PurchaseListener(this);

    private void initView() {
        // init. RecyclerView
        this.recyclerView = findViewById(R.id.revItems);
        // Orientation value 1 gives a vertical list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));

        // start. google billing connection
        this.billingManager.g(new BillingSetupListener(this, 0));
    }
}
