/*
 * Screen with a speed-limit text field and a set button. The view is inflated from its layout, and
 * the field is kept in limitInput, where the click handler built with this fragment can reach it.
 */
package speedlimit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import belverix.ClickActionListener;

import com.car.dashboard.mirrorlink.carsync.R;

public class SpeedLimitDataFragment extends Fragment {

    public EditText limitInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_limit_data, container, false);
        // Null until onCreateView has run.
        this.limitInput = view.findViewById(R.id.et_limit);
        view.findViewById(R.id.btn_limit_set).setOnClickListener(new ClickActionListener(this, 5));
        return view;
    }
}
