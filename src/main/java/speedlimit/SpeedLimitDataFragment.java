package speedlimit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.v_2;

import belverix.ClickActionListener;

import com.car.dashboard.mirrorlink.carsync.R;

/**
 * Screen for entering a speed limit; the set button hands the click to ClickActionListener with
 * code 5.
 */
public class SpeedLimitDataFragment extends v_2 {

    public EditText limitInput;

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        // Both arguments are read and discarded, so a missing bundle or missing keys change
        // nothing.
        if (q != null) {
            q.getString("param1");
            q.getString("param2");
        }
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_limit_data, container, false);
        this.limitInput = (EditText) view.findViewById(R.id.et_limit);
        ((ImageView) view.findViewById(R.id.btn_limit_set)).setOnClickListener(new ClickActionListener(this, 5));
        return view;
    }
}
