package app.carinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.R;

/**
 * Page opened for position 1 of CarInfoClickListener. It keeps a public no-argument constructor so
 * the framework can recreate it.
 */
public class CarModificationsFragment extends Fragment {


    public CarModificationsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run; Fragment throws if an override skips it.
        super.onCreate(savedInstanceState);
        // getArguments() is null when no bundle was set, for example when the page was built with
        // only the empty constructor.
        Bundle args = getArguments();
        // args can be null, so the reads run only when it is set.
        if (args != null) {
            String mParam1 = args.getString("param1");
            String mParam2 = args.getString("param2");
        }
    }

    /**
     * The inflated view is not attached to container; container only supplies layout parameters.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_car_info2, container, false);
    }
}
