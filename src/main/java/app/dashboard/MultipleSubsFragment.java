package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import belverix.ClickActionListener;
import billing.BillingClient;
import billing.BillingClientBuilder;
import billing.PendingPurchaseListener;
import com.car.dashboard.mirrorlink.carsync.R;

import java.util.ArrayList;

/**
 * Subscription screen that builds its own billing client and lists items in a vertical
 * RecyclerView.
 */
public class MultipleSubsFragment extends androidx.fragment.app.v_2 {

    public ArrayList subsItems;
    public RecyclerView recyclerView;
    public androidx.fragment.app.y_2 fragmentManager;
    public int purchaseCount;
    public static final int FIRST_PAGE = 0;
    public BillingClient billingClient;
    public String selectedSku;
    public final BillingPurchaseListener purchaseListener = new BillingPurchaseListener(this);
    public String pendingSku;
    public final BillingPurchaseListener acknowledgeListener = new BillingPurchaseListener(this);

    public MultipleSubsFragment() {
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        // The arguments are read but never stored, so they have no effect.
        if (this.q != null) {
            String param1 = this.q.getString("param1");
            String param2 = this.q.getString("param2");
        }

    }

    @Override
    public final View B(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_subs, container, false);
        ImageView cross = (ImageView)view.findViewById(R.id.cross);
        // The default SKU must be set before the connection starts, since the billing callback
        // reads it.
        this.selectedSku = "basic";
        this.fragmentManager = this.n();
        (new Handler()).postDelayed(new androidx.appcompat.widget.k_2(this, 15, cross), 3000L);
        Context context = this.p();
        BillingClientBuilder builder = new BillingClientBuilder(context);
        // The listener must be set before build, otherwise purchase updates are not delivered to
        // this fragment.
        builder.listener = this.purchaseListener;
        builder.pendingPurchases = new PendingPurchaseListener(false);
        this.billingClient = builder.build();
        this.subsItems = new ArrayList();
        this.recyclerView = (RecyclerView)view.findViewById(R.id.revItems);
        // Orientation 1 is vertical in LinearLayoutManager.
        LinearLayoutManager linearLayout = new LinearLayoutManager(1);
        this.p();
        this.recyclerView.setLayoutManager(linearLayout);
        // Mode 0 means a successful connection triggers product loading, not a purchase flow.
        this.billingClient.startConnection(new SubsBillingCallback(this, 0));
        cross.setOnClickListener(new ClickActionListener(this, 3));
        return view;
    }
}
