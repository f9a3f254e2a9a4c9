/*
 * Builds the settings screen: it inflates the layout, looks up four image buttons and a container
 * view, and gives each a click listener tagged with an index that the listener class switches on.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import belverix.ClickActionListener;
import com.car.dashboard.mirrorlink.carsync.R;

public class SettingsFragment extends androidx.fragment.app.Fragment {

    public static final int FIRST_INDEX = 0;
    /**
     * View fields are null until onCreateView runs and then point into the most recently inflated
     * view.
     */
    public RelativeLayout firstRelativeLayout;
    public ImageView btnShare, btnPrivacy, btnMoreApps, btnRateUs;

    public SettingsFragment() {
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
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Each id must exist in fragment_setting; a missing one leaves its field null and the
        // setOnClickListener call below throws NullPointerException.
        this.btnPrivacy = view.findViewById(R.id.btn_privacy);
        this.btnShare = view.findViewById(R.id.btn_share);
        this.btnRateUs = view.findViewById(R.id.btn_rateus);
        this.btnMoreApps = view.findViewById(R.id.btn_moreapps);
        this.firstRelativeLayout = view.findViewById(R.id.first_relative_layout);
        // Indexes 0 to 3 select privacy, share, rate and more apps, so the numbers must match the
        // cases in SettingsButtonListener.
        this.btnPrivacy.setOnClickListener(new SettingsButtonListener(this, 0));
        this.btnShare.setOnClickListener(new SettingsButtonListener(this, 1));
        this.btnRateUs.setOnClickListener(new SettingsButtonListener(this, 2));
        this.btnMoreApps.setOnClickListener(new SettingsButtonListener(this, 3));
        // The container uses ClickActionListener rather than SettingsButtonListener, so its index
        // 4 follows that class's cases, not the button numbering above.
        this.firstRelativeLayout.setOnClickListener(new ClickActionListener(this, 4));
        return view;
    }
}
