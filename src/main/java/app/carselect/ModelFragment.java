/*
 * Shows the models of one brand and, when one is tapped, hands off to ItemClickListener in mode 1,
 * which opens a HomeFragment with brand and model. The brand arrives as the "car_brand" argument
 * set by ItemClickListener in mode 0. onCreateView looks it up in a built-in table of fifteen
 * brands with ten models each and binds the result through a CarListAdapter with view type 1. It
 * then toggles the host activity's bottom views the same way BrandFragment does and attaches the
 * listener. The listener reads brandName and models after this, so both are set before any tap can
 * arrive.
 */
package app.carselect;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;

import java.util.ArrayList;

public class ModelFragment extends Fragment {
    /**
     * Bound in onCreateView, so it is null until the view exists.
     */
    public ListView modelList;
    /**
     * Holds the model names in display order; a row's position is the index ItemClickListener uses
     * to read the chosen model.
     */
    public ArrayList models;
    /**
     * Set from the "car_brand" argument in onCreateView and stays null when the fragment has no
     * arguments. ItemClickListener passes it on unchanged to HomeFragment.
     */
    public String brandName;

    public ModelFragment() {
        // Required empty public constructor
    }

    @SuppressLint("DiscouragedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_model, container, false);

        modelList = view.findViewById(R.id.list_view_car_models);

        // A new list on each onCreateView means that coming back from the back stack refills the
        // models rather than appending a second copy.
        models = new ArrayList();

        // Without arguments the switch is skipped: models stays empty, the list shows no rows and
        // no toast appears.
        if (this.getArguments() != null) {
            brandName = this.getArguments().getString("car_brand");

            // Labels are matched exactly and case-sensitively against the names BrandFragment
            // lists. For example, tapping row 2 on the brand screen sends the third name, which
            // matches the third case here and yields ten rows, positions 0 to 9.
            switch (brandName) {
                case "Tesla":
                    models.add("Model S");
                    models.add("Model 3");
                    models.add("Model X");
                    models.add("Model Y");
                    models.add("Cybertruck");
                    models.add("Roadster");
                    models.add("Semi");
                    models.add("Model X Plaid");
                    models.add("Model S Plaid");
                    models.add("Model 3 Long Range");
                    // Each break ends its case; without it, the next brand's ten models would be
                    // appended too and the list would grow to twenty or more.
                    break;
                case "BMW":
                    models.add("X1");
                    models.add("X3");
                    models.add("X5");
                    models.add("X7");
                    models.add("3 Series");
                    models.add("5 Series");
                    models.add("7 Series");
                    models.add("M3");
                    models.add("M4");
                    models.add("i8");
                    break;
                case "Audi":
                    models.add("A3");
                    models.add("A4");
                    models.add("Q5");
                    models.add("Q7");
                    models.add("A6");
                    models.add("A8");
                    models.add("Q8");
                    models.add("RS7");
                    models.add("e-tron GT");
                    models.add("R8");
                    break;
                case "Mercedes":
                    models.add("C-Class");
                    models.add("E-Class");
                    models.add("S-Class");
                    models.add("GLA");
                    models.add("GLC");
                    models.add("GLE");
                    models.add("GLS");
                    models.add("A-Class");
                    models.add("AMG GT");
                    models.add("EQC");
                    break;
                case "Ford":
                    models.add("Mustang");
                    models.add("F-150");
                    models.add("Escape");
                    models.add("Explorer");
                    models.add("Edge");
                    models.add("Bronco");
                    models.add("Ranger");
                    models.add("Fusion");
                    models.add("Focus");
                    models.add("Maverick");
                    break;
                case "Chevrolet":
                    models.add("Camaro");
                    models.add("Corvette");
                    models.add("Silverado");
                    models.add("Colorado");
                    models.add("Equinox");
                    models.add("Traverse");
                    models.add("Tahoe");
                    models.add("Suburban");
                    models.add("Blazer");
                    models.add("Malibu");
                    break;
                case "Toyota":
                    models.add("Camry");
                    models.add("Corolla");
                    models.add("RAV4");
                    models.add("Highlander");
                    models.add("Tacoma");
                    models.add("Tundra");
                    models.add("Prius");
                    models.add("Avalon");
                    models.add("4Runner");
                    models.add("Land Cruiser");
                    break;
                case "Honda":
                    models.add("Civic");
                    models.add("Accord");
                    models.add("CR-V");
                    models.add("Pilot");
                    models.add("Passport");
                    models.add("HR-V");
                    models.add("Odyssey");
                    models.add("Ridgeline");
                    models.add("Fit");
                    models.add("Insight");
                    break;
                case "Nissan":
                    models.add("Altima");
                    models.add("Maxima");
                    models.add("Rogue");
                    models.add("Murano");
                    models.add("Pathfinder");
                    models.add("Armada");
                    models.add("Frontier");
                    models.add("Titan");
                    models.add("GT-R");
                    models.add("370Z");
                    break;
                case "Volkswagen":
                    models.add("Golf");
                    models.add("Jetta");
                    models.add("Passat");
                    models.add("Tiguan");
                    models.add("Atlas");
                    models.add("Beetle");
                    models.add("Touareg");
                    models.add("Arteon");
                    models.add("ID.4");
                    models.add("GTI");
                    break;
                case "Porsche":
                    models.add("911");
                    models.add("Cayenne");
                    models.add("Macan");
                    models.add("Panamera");
                    models.add("Taycan");
                    models.add("718 Boxster");
                    models.add("718 Cayman");
                    models.add("Carrera");
                    models.add("Turbo S");
                    models.add("Targa");
                    break;
                case "Lexus":
                    models.add("RX");
                    models.add("NX");
                    models.add("ES");
                    models.add("LS");
                    models.add("LX");
                    models.add("GX");
                    models.add("UX");
                    models.add("IS");
                    models.add("RC");
                    models.add("LC");
                    break;
                case "Jaguar":
                    models.add("F-Pace");
                    models.add("E-Pace");
                    models.add("I-Pace");
                    models.add("XE");
                    models.add("XF");
                    models.add("XJ");
                    models.add("F-Type");
                    models.add("XK");
                    models.add("S-Type");
                    models.add("R-Dynamic");
                    break;
                case "Ferrari":
                    models.add("488 Spider");
                    models.add("488 GTB");
                    models.add("F8 Tributo");
                    models.add("F8 Spider");
                    models.add("Portofino M");
                    models.add("Roma");
                    models.add("SF90 Stradale");
                    models.add("SF90 Spider");
                    models.add("812 Superfast");
                    models.add("LaFerrari");
                    break;
                case "Lamborghini":
                    models.add("Aventador");
                    models.add("Huracan");
                    models.add("Urus");
                    models.add("Gallardo");
                    models.add("Murcielago");
                    models.add("Diablo");
                    models.add("Sian");
                    models.add("Veneno");
                    models.add("Reventon");
                    models.add("Countach");
                    break;
                // A name with no case leaves models empty and shows a short toast. The adapter is
                // still attached below, so the screen shows an empty list instead of failing.
                default:
                    Toast.makeText(getContext(), "No models available", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        // View type 1 selects name-only model rows from car_model_item. The adapter wraps models
        // itself, so each row position maps to the same string that ItemClickListener reads back.
        CarListAdapter adapter = new CarListAdapter(getContext(), R.layout.car_model_item, models, 1);
        modelList.setAdapter(adapter);

        // The cast requires the host to be MainDashboardActivity; any other host throws
        // ClassCastException.
        MainDashboardActivity activity = (MainDashboardActivity) getActivity();

        if (activity != null) {
            // BrandFragment hides bottomLayout the same way, so it stays hidden across both list
            // screens until ItemClickListener shows it when a model is chosen.
            if (activity.bottomLayout != null) {
                activity.bottomLayout.setVisibility(View.GONE);
            }

            // Shown on both list screens; nothing in the model path hides it again.
            if (activity.nativeAdView != null) {
                activity.nativeAdView.setVisibility(View.VISIBLE);
            }
        }

        // Mode 1 matches this owner's type, which the listener casts to ModelFragment to read
        // models and brandName.
        modelList.setOnItemClickListener(new ItemClickListener(this, 1));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (this.getArguments() != null) {
            // These values are read and not stored; the brand this screen needs is read from
            // "car_brand" in onCreateView.
            this.getArguments().getString("param1");
            this.getArguments().getString("param2");
        }
    }
}
