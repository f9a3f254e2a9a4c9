/*
 * Shows a fixed list of car brand names and, when one is tapped, hands off to ItemClickListener in
 * mode 0, which opens a ModelFragment for that brand. onCreateView fills brands, wraps it in a
 * CarListAdapter with view type 0, hides the host activity's bottomLayout, shows its nativeAdView,
 * then attaches the listener. The listener reads brands by tap position, so brands and the
 * adapter's list must stay the same list in the same order.
 */
package app.carselect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;

import java.util.ArrayList;

public class BrandFragment extends Fragment {
    /**
     * Bound in onCreateView, so it is null until the view has been created.
     */
    public ListView brandList;
    public ArrayList brands;

    public BrandFragment() {
        // Required empty public constructor
    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_car_brand, container, false);
        brandList = view.findViewById(R.id.list_view_car_brands);

        // Fifteen names in display order. Each name must match a case label in ModelFragment
        // exactly, or that screen shows a toast over an empty list.
        brands = new ArrayList();
        brands.add("Tesla");
        brands.add("BMW");
        brands.add("Audi");
        brands.add("Mercedes");
        brands.add("Ford");
        brands.add("Chevrolet");
        brands.add("Toyota");
        brands.add("Honda");
        brands.add("Nissan");
        brands.add("Volkswagen");
        brands.add("Porsche");
        brands.add("Lexus");
        brands.add("Jaguar");
        brands.add("Ferrari");
        brands.add("Lamborghini");

        CarListAdapter adapter = new CarListAdapter(getContext(), R.layout.car_brand_item, brands, 0);
        brandList.setAdapter(adapter);

        // The cast requires the host to be MainDashboardActivity; any other host throws
        // ClassCastException here.
        MainDashboardActivity activity = (MainDashboardActivity) getActivity();

        if (activity != null) {
            if (activity.bottomLayout != null) {
                activity.bottomLayout.setVisibility(View.GONE);
            }

            if (activity.nativeAdView != null) {
                activity.nativeAdView.setVisibility(View.VISIBLE);
            }
        }

        // Mode 0 tells the listener that this owner is a BrandFragment and that a tap opens the
        // models screen.
        brandList.setOnItemClickListener(new ItemClickListener(this, 0));


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            // The values are read and not stored; the brand list does not depend on any argument.
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }

    }


}
