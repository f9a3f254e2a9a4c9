/*
 * Builds a subscription offer screen. When its view is created it inflates the layout, prepares a
 * vertical list, creates a Play Billing client wired to this fragment's purchase listener, and
 * starts the billing connection, whose setup callback carries the work on. The close icon gets a
 * click handler and a separate action posted three seconds later. productId and billingClient are
 * fields set here and read by the billing callbacks, so they must be assigned before
 * startConnection.
 */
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
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.Builder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.car.dashboard.mirrorlink.carsync.R;

import java.util.ArrayList;

public class MultipleSubsFragment extends Fragment {

    /**
     * Raw list, null until onCreateView replaces it with a new empty list on each view build.
     */
    public ArrayList subsItems;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    public int selectedOfferIndex;
    public static final int FIRST_PAGE = 0;
    public BillingClient billingClient;
    public String productId;
    /**
     * Given to the billing client builder, so purchase updates for this fragment's client arrive
     * here; it exists from construction, before any view.
     */
    public final BillingPurchaseListener purchaseListener = new BillingPurchaseListener(this);
    public String periodLabel;
    public final BillingPurchaseListener acknowledgeListener = new BillingPurchaseListener(this);

    public MultipleSubsFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }

    }

    @Override
    public final View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_subs, container, false);
        ImageView cross = view.findViewById(R.id.cross);
        // Set before startConnection because the setup callback's product query reads productId.
        this.productId = "basic";
        // The delayed action posted next goes through Handler(), which binds to the calling
        // thread's looper (the main thread here), so it runs on the UI thread 3000 ms after the
        // view is built.
        this.activity = this.getActivity();
        (new Handler()).postDelayed(new callbacks.DelayedAction(this, 15, cross), 3000L);
        Context context = this.getContext();
        Builder builder = BillingClient.newBuilder(context);
        builder.setListener(this.purchaseListener);
        builder.enablePendingPurchases();
        this.billingClient = builder.build();
        this.subsItems = new ArrayList();
        this.recyclerView = view.findViewById(R.id.revItems);
        // LinearLayoutManager lists vertically by default.
        LinearLayoutManager linearLayout = new LinearLayoutManager(requireContext());
        this.recyclerView.setLayoutManager(linearLayout);
        // Started last, once billingClient and the list exist, because the setup callback uses
        // this fragment's billingClient and productId.
        this.billingClient.startConnection(new SubsBillingCallback(this, 0));
        cross.setOnClickListener(new ClickActionListener(this, 3));
        return view;
    }
}
