/*
 * Routes view clicks to one of several screen actions chosen by an integer code, casting the
 * target object to the type that code expects. Each instance is built with a target and a code,
 * and onClick switches on the code. Depending on the code, it collapses a toolbar, swaps fragments
 * in the fragment container, pops the back stack, launches an activity or clears a text field. A
 * code with no case does nothing, and a target of the wrong type throws ClassCastException on
 * click.
 */
package belverix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dashboard.HomeFragment;
import app.dashboard.MultipleSubsFragment;
import app.dashboard.SettingsFragment;
import app.garage.CarListFragment;
import app.textinput.ClearTextDelegate;
import speedlimit.SpeedLimitDataFragment;
import speedlimit.SpeedLimitFragment;

import com.car.dashboard.mirrorlink.carsync.OnboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.StartActivity;
import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int action;
    /**
     * Held as Object so one listener class serves many screens; its real type must match the case
     * chosen by action.
     */
    public final Object target;

    public ClickActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 1:
                Toolbar toolbar = (Toolbar) target;
                // The toolbar collapses only when an action view is expanded, so a click with
                // nothing expanded does nothing.
                Toolbar collapseItem = toolbar.hasExpandedActionView() ? toolbar : null;
                if (collapseItem != null) {
                    collapseItem.collapseActionView();
                }
                break;

            case 2:
                HomeFragment homeFragment = (HomeFragment) target;
                MultipleSubsFragment multipleSubsFragment = new MultipleSubsFragment();
                homeFragment.replaceFragment(multipleSubsFragment);
                break;

            case 3:
                MultipleSubsFragment subsFragment = (MultipleSubsFragment) target;
                FragmentManager fragmentManager = subsFragment.requireActivity().getSupportFragmentManager();
                // Returns to the previous screen by popping the activity's back stack;
                // requireActivity throws if the fragment is not attached.
                fragmentManager.popBackStack();
                break;

            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                MultipleSubsFragment subscriptionFragment = new MultipleSubsFragment();
                FragmentManager settingsFragmentManager = settingsFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction settingsTransaction = settingsFragmentManager.beginTransaction();
                settingsTransaction.replace(R.id.fragment_container, subscriptionFragment);
                // Adding to the back stack lets Back return from the subscription screen to
                // settings.
                settingsTransaction.addToBackStack(null);
                settingsTransaction.commit();
                break;

            case 5:
                SpeedLimitDataFragment speedLimitDataFragment = (SpeedLimitDataFragment) target;
                // Input is trimmed first, so "  80 " parses as 80 and whitespace-only input takes
                // the empty branch.
                String speedLimitStr = speedLimitDataFragment.limitInput.getText().toString().trim();

                if (!speedLimitStr.isEmpty()) {
                    try {
                        // Non-numeric or out-of-int-range text, such as "80km", throws
                        // NumberFormatException and shows the toast below instead of navigating.
                        int speedLimit = Integer.parseInt(speedLimitStr);

                        SpeedLimitFragment speedLimitFragment = new SpeedLimitFragment();
                        Bundle bundle = new Bundle();
                        // The key must match what the receiving fragment reads from its arguments.
                        bundle.putInt("speed_limit", speedLimit);
                        speedLimitFragment.setArguments(bundle);


                        // Replace current fragment with SpeedLimitFragment
                        FragmentManager speedFragmentManager = speedLimitDataFragment.getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = speedFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, speedLimitFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();

                    } catch (NumberFormatException e) {
                        Toast.makeText(speedLimitDataFragment.getContext(), "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(speedLimitDataFragment.getContext(), "Please enter a speed limit", Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                StartActivity startActivity = (StartActivity) target;
                Intent onboardIntent = new Intent(startActivity, OnboardActivity.class);
                startActivity.startActivity(onboardIntent);
                break;

            case 7:
                CarListFragment carListFragment = (CarListFragment) target;
                // Hands a new CarListFragment to the static helper, then shows a toast.
                CarListFragment.navigateTo(carListFragment, new CarListFragment());

                Toast.makeText(carListFragment.getContext(), "Loading List", Toast.LENGTH_SHORT).show();
                break;

            case 8:
                MultipleSubs multipleSubs = (MultipleSubs) target;
                Intent closeIntent = new Intent(multipleSubs, OnboardActivity.class);
                multipleSubs.startActivity(closeIntent);
                // Calling finish removes this screen, so Back from onboarding does not return to
                // it.
                multipleSubs.finish();
                break;


            case 10:
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                Editable editable = delegate.textInputLayout.getEditText().getText();
                if (editable != null) {
                    // Clearing the Editable in place empties the field while keeping the same
                    // EditText and its listeners.
                    editable.clear();
                }
                break;


        }
    }

}
