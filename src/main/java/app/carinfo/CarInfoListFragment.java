/*
 * Shows a menu of five car topics and swaps in the matching detail page when one is tapped. Each
 * tappable view gets a CarInfoClickListener bound to this fragment and a position. The listener
 * builds the page and calls showFragment, which replaces the contents of fragment_container and
 * records a back stack entry.
 */
package app.carinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.car.dashboard.mirrorlink.carsync.R;

public class CarInfoListFragment extends Fragment {

    public static final int DEFAULT_PAGE = 0;

    public CarInfoListFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments returns null when no arguments were set, so the reads are guarded, and the
        // values stay in locals.
        if (args != null) {
            String mParam1 = args.getString("param1");
            String mParam2 = args.getString("param2");
        }
    }

    /**
     * The layout must hold these five ids, or the listener call fails.
     * Positions 0 to 4 follow image order, and each position picks the page CarInfoClickListener
     * opens.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_car_info, container, false);

        view.findViewById(R.id.car_maintain_1).setOnClickListener(new CarInfoClickListener(this, 0));
        view.findViewById(R.id.car_modify_2).setOnClickListener(new CarInfoClickListener(this, 1));
        view.findViewById(R.id.car_buying_3).setOnClickListener(new CarInfoClickListener(this, 2));
        view.findViewById(R.id.car_tire_4).setOnClickListener(new CarInfoClickListener(this, 3));
        view.findViewById(R.id.car_engine_5).setOnClickListener(new CarInfoClickListener(this, 4));
        return view;
    }

    public final void showFragment(Fragment frag){
        // getActivity is only non-null while the fragment is attached, so this must be called from
        // a live click, not after detach.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment_container, frag);
        // Recording the replace lets the back button pop the detail page and bring the list back.
        ft.addToBackStack(null);
        // commit schedules the transaction, and the swap happens on a later pass of the main
        // thread, not inside this call.
        ft.commit();
    }
}
