package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.moduleloader.ClickCounter;
import belverix.ClickActionListener;
import callbacks.BillingAndLocationCallbacks;
import handlers.ResponseHandler;
import com.android.billingclient.api.BillingClient;
import app.openad.AdsManager;
import com.airbnb.lottie.LottieAnimationView;
import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;

public class HomeFragment extends Fragment {
    public TextView brandText, modelText;
    public BillingClient billingClient;
    public boolean isPremium;
    public LottieAnimationView premiumAnimation;
    public static final int UNUSED_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            args.getString("param1"); args.getString("param2");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        brandText = view.findViewById(R.id.text_car_brand);
        modelText = view.findViewById(R.id.text_car_model);
        premiumAnimation = view.findViewById(R.id.premium_img);

        //Set selected car details
        if (getArguments() != null) {
            String brand = getArguments().getString("car_brand");
            String model = getArguments().getString("car_model");
            brandText.setText(brand);
            modelText.setText(model);
        }

        // The billing client is rebuilt on every view creation. The callback created with index 21
        // runs once the connection is set up.
        BillingClient.Builder builder = BillingClient.newBuilder(requireActivity());
        // The purchases listener has to be set before builder.build() builds the client.
        builder.setListener(purchasesListener);
        builder.enablePendingPurchases();
        billingClient = builder.build();
        billingClient.startConnection(new BillingAndLocationCallbacks(this, 21));


        view.findViewById(R.id.btn_drivingmode).setOnClickListener(new HomeButtonClickListener(this, 0));
        view.findViewById(R.id.btn_connection).setOnClickListener(new HomeButtonClickListener(this, 1));
        view.findViewById(R.id.btn_map).setOnClickListener(new HomeButtonClickListener(this, 2));
        view.findViewById(R.id.btn_garage).setOnClickListener(new HomeButtonClickListener(this, 3));
        view.findViewById(R.id.btn_share_location).setOnClickListener(new HomeButtonClickListener(this, 4));
        view.findViewById(R.id.btn_car_info).setOnClickListener(new HomeButtonClickListener(this, 5));
        view.findViewById(R.id.btn_speedometer).setOnClickListener(new HomeButtonClickListener(this, 6));

// Clickable premium animation view
        premiumAnimation.setOnClickListener(new ClickActionListener(this, 2));



        return view;
    }

    /**
     * Shows an ad before the action for non-premium users on the first click and on every third click,
     * otherwise runs the action directly.
     * @param nextAction the action which is to be performed after the ad
     */
    public final void showAdThen(Runnable nextAction) {
        // When the preference is missing the count defaults to 1, so the very first action counts
        // as the first click and shows an ad.
        int clickCount = getContext().getSharedPreferences("click_prefs", Context.MODE_PRIVATE)
                .getInt("click_count", 1);

        Log.d("ClickCounterfrag", "Click Count: " + clickCount);

        // For non-premium users an ad shows at counts 1, 3, 6, 9 and so on. At count 2 the action
        // runs straight away.
        if ((!isPremium && clickCount == 1) || (!isPremium && clickCount % 3 == 0)) {
            {
                // The action runs from the ad callback, so the click is not recorded here. Premium
                // users always skip to the else branch.
                AdsManager.getInstance().showAd(getContext(), new AfterAdAction(this, 5, nextAction));
            } // First click and every 3rd click
        } else {
            ClickCounter.recordClick(getContext());
            nextAction.run();
        }
    }

    public final ResponseHandler purchasesListener = new ResponseHandler(18);

    //Replace current fragment
    public final void replaceFragment(Fragment fragment) {
        // addToBackStack(null): the subscription screen's close button pops it off the back
        // stack.
        FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // Show the native ad view again when a fragment is loaded
        MainDashboardActivity activity = (MainDashboardActivity) this.getActivity();
        if (activity != null && activity.nativeAdView != null) {
            activity.nativeAdView.setVisibility(View.VISIBLE);
        }
    }

}
