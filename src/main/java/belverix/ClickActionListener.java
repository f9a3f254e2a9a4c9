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
import androidx.fragment.app.o0_2;
import androidx.fragment.app.p0_2;

import app.dashboard.HomeFragment;
import app.dashboard.MultipleSubsFragment;
import app.dashboard.SettingsFragment;
import app.garage.CarListFragment;
import speedlimit.SpeedLimitDataFragment;
import speedlimit.SpeedLimitFragment;

import com.car.dashboard.mirrorlink.carsync.OnboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;
import com.car.dashboard.mirrorlink.carsync.StartActivity;
import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;

/**
 * One click listener for many screens: the action code selects the branch and the type that target
 * is cast to, so a wrong pairing throws ClassCastException.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                g_2 dialog = (g_2) target;
                Message m = null;
                // Only the first matching button with a message set sends that message, and the
                // dismiss message is sent in every case.
                if ((v == dialog.h) && (dialog.j != null)) {
                    m = Message.obtain(dialog.j);
                } else if ((v == dialog.l) && (dialog.n != null)) {
                    m = Message.obtain(dialog.n);
                } else if ((v == dialog.p) && (dialog.r != null)) {
                    m = Message.obtain(dialog.r);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                dialog.H.obtainMessage(1, dialog.b).sendToTarget();
                break;
            case 1:
                Toolbar toolbar = (Toolbar) target;
                g.q_2 collapseItem = toolbar.W == null ? null : toolbar.W.m;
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
                MultipleSubsFragment multipleSubsFragment1 = (MultipleSubsFragment) target;
                p0_2 fragmentManager = multipleSubsFragment1.S().q();
                // Pops the top back-stack entry.
                fragmentManager.v(new o0_2(fragmentManager, -1, 0), false);
                break;

            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                MultipleSubsFragment multipleSubsFragment2 = new MultipleSubsFragment();
                p0_2 fragmentManager2 = settingsFragment.n().q();
                androidx.fragment.app.a_2 fragmentTransaction2 = new androidx.fragment.app.a_2(fragmentManager2);
                fragmentTransaction2.h(R.id.fragment_container, multipleSubsFragment2);
                fragmentTransaction2.c();
                // Commits with state loss disallowed, so this throws if the host state has already
                // been saved.
                fragmentTransaction2.e(false);
                break;

            case 5:
                SpeedLimitDataFragment speedLimitDataFragment = (SpeedLimitDataFragment) target;
                String speedLimitStr = speedLimitDataFragment.limitInput.getText().toString().trim();

                // Empty and non-numeric input both show a toast and never open the next screen;
                // values such as "99999999999" overflow int and count as invalid.
                if (!speedLimitStr.isEmpty()) {
                    try {
                        int speedLimit = Integer.parseInt(speedLimitStr);

                        SpeedLimitFragment speedLimitFragment = new SpeedLimitFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("speed_limit", speedLimit);
                        speedLimitFragment.X(bundle);


                        // Replace current fragment with SpeedLimitFragment
                        p0_2 fragmentManager1 = speedLimitDataFragment.n().q();
                        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager1);
                        fragmentTransaction.h(R.id.fragment_container, speedLimitFragment);
                        fragmentTransaction.c();
                        fragmentTransaction.e(false);

                    } catch (NumberFormatException e) {
                        Toast.makeText(speedLimitDataFragment.p(), "Please enter a valid number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(speedLimitDataFragment.p(), "Please enter a speed limit", Toast.LENGTH_SHORT).show();
                }
                break;

            case 6:
                StartActivity startActivity = (StartActivity) target;
                Intent intent1 = new Intent(startActivity, OnboardActivity.class);
                startActivity.startActivity(intent1);
                break;

            case 7:
                CarListFragment carListFragment = (CarListFragment) target;
                CarListFragment.navigateTo(carListFragment, new CarListFragment());

                Toast.makeText(carListFragment.p(), "Loading List", Toast.LENGTH_SHORT).show();
                break;

            case 8:
                MultipleSubs multipleSubs = (MultipleSubs) target;
                Intent intent2 = new Intent(multipleSubs, OnboardActivity.class);
                multipleSubs.startActivity(intent2);
                multipleSubs.finish();
                break;

            case 9:
                com.google.android.material.datepicker.k_2 materialDatePicker = (com.google.android.material.datepicker.k_2) target;
                // Toggle input/calendar mode
                if (materialDatePicker.i0 == 2) {
                    materialDatePicker.b0(1);
                } else if (materialDatePicker.i0 == 1) {
                    materialDatePicker.b0(2);
                }
                break;

            case 10:
                v5.o delegate = (v5.g_2) target;
                Editable editable = delegate.a.getEditText().getText();
                if (editable != null) {
                    editable.clear();
                }
                delegate.a.k(delegate.a.t0,delegate.a.v0);
                break;

            case 11:
                v5.n_2 dropdownEndIconDelegate = (v5.n_2) target;
                AutoCompleteTextView editText = (AutoCompleteTextView) dropdownEndIconDelegate.a.getEditText();

                v5.n_2.d(dropdownEndIconDelegate, editText);
                break;

            // Any action code not listed above, including codes above 11, falls through to the
            // password toggle.
            default:
                v5.s_2 delegate1 = (v5.s_2) target;
                EditText editText1 = delegate1.a.getEditText();

                if (editText1 != null) {
                    int end = editText1.getSelectionEnd();
                    // Toggle password visibility
                    final boolean isPasswordVisible = !v5.s_2.d(delegate1);
                    editText1.setTransformationMethod(
                            isPasswordVisible
                                    ? PasswordTransformationMethod.getInstance()
                                    : null
                    );

                    // Changing the transformation moves the cursor, so the old selection end is
                    // put back; a negative value means there was no selection.
                    if (end >= 0) {
                        // Restore cursor position
                        editText1.setSelection(end);
                    }
                    delegate1.a.k(delegate1.a.t0,delegate1.a.v0);
                }
                break;
        }
    }

}
