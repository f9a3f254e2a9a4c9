/*
 * Routes taps from three kinds of list, chosen by mode. Mode 0 comes from BrandFragment and opens
 * a ModelFragment for the tapped brand; mode 1 comes from ModelFragment and opens a HomeFragment
 * with brand and model; any other mode handles a PopupSpinner's popup list. The fragment paths
 * read the tapped string from the owner's own list by position, put it in a Bundle, replace what
 * fragment_container shows and push the change on the back stack. The popup path passes the item
 * to PopupSpinner.applySelection, forwards the click to the spinner's own listener and then closes
 * the popup.
 */
package app.carselect;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dashboard.HomeFragment;

import com.car.dashboard.mirrorlink.carsync.MainDashboardActivity;
import com.car.dashboard.mirrorlink.carsync.R;


public final class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Must match the owner's type: BrandFragment for 0, ModelFragment for 1, PopupSpinner
     * otherwise. The casts in onItemClick throw ClassCastException on a mismatch.
     */
    public final int mode;
    public final Object owner;

    public ItemClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:

                BrandFragment brandFragment = (BrandFragment) owner;

                // Position indexes brands directly, which is valid because the adapter was built
                // over that same list.
                String selectedBrand = (String) brandFragment.brands.get(position);

                Bundle bundle = new Bundle();
                // "car_brand" is the key ModelFragment reads in onCreateView to choose its models.
                bundle.putString("car_brand", selectedBrand);

                ModelFragment modelFragment = new ModelFragment();
                modelFragment.setArguments(bundle);

                // addToBackStack lets Back return from the models screen to the brand list.
                brandFragment.getParentFragmentManager().beginTransaction().replace(R.id.fragment_container, modelFragment).addToBackStack(null).commit();

                break;
            case 1:

                ModelFragment modelsFragment = (ModelFragment) owner;

                String selectedModel = (String) modelsFragment.models.get(position);

                Bundle homeArgs = new Bundle();
                // The brand is carried forward so HomeFragment gets both values; it is null if the
                // ModelFragment had no arguments.
                homeArgs.putString("car_brand", modelsFragment.brandName);
                homeArgs.putString("car_model", selectedModel);

                HomeFragment homeFragment = new HomeFragment();
                homeFragment.setArguments(homeArgs);

                FragmentManager fragmentManager = modelsFragment.getParentFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, homeFragment).addToBackStack(null).commit();

                MainDashboardActivity activity = (MainDashboardActivity) modelsFragment.getActivity();

                // The list fragments hide bottomLayout when their views are created; choosing a
                // model shows it again.
                if (activity != null) {
                    if (activity.bottomLayout != null) {
                        activity.bottomLayout.setVisibility(View.VISIBLE);
                    }
                }

                break;
            default:
                PopupSpinner spinner = (PopupSpinner) this.owner;

                Object item;
                // A negative position means no row was given, so the popup list's selected item is
                // used instead, or null when the popup is closed.
                if (position < 0) {
                    ListPopupWindow listPopUpWindow = spinner.popup;
                    item = !listPopUpWindow.isShowing() ? null : listPopUpWindow.getListView().getSelectedItem();
                } else {
                    item = spinner.getAdapter().getItem(position);
                }

                // The selection is applied before the spinner's listener runs and before the popup
                // closes.
                PopupSpinner.applySelection(spinner, item);
                AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
                ListPopupWindow popupWindow = spinner.popup;

                if (listener != null) {
                    View selectedView;
                    long selectedId;
                    ListView listView;
                    // A real tapped view with a valid position is forwarded unchanged along with
                    // its id.
                    if (view != null && position >= 0) {
                        listView = popupWindow.getListView();
                        selectedView = view;
                        selectedId = id;

                    } else {
                        // Fall back to the popup list's current selection
                        View popupSelectedView;

                        // With the popup closed, the forwarded call gets a null view,
                        // INVALID_POSITION and INVALID_ROW_ID. With it showing, it gets the popup
                        // list's selected view, position and id.
                        if (!popupWindow.isShowing()) {
                            popupSelectedView = null;
                        } else {
                            popupSelectedView = popupWindow.getListView().getSelectedView();
                        }

                        int selectedPosition;
                        if (!popupWindow.isShowing()) {
                            selectedPosition = AdapterView.INVALID_POSITION;
                        } else {
                            selectedPosition = popupWindow.getListView().getSelectedItemPosition();
                        }

                        selectedId = AdapterView.INVALID_ROW_ID;

                        if (!popupWindow.isShowing()) {
                            selectedView = popupSelectedView;
                        } else {
                            selectedView = popupSelectedView;
                            selectedId = popupWindow.getListView().getSelectedItemId();
                        }

                        listView = popupWindow.getListView();
                        position = selectedPosition;
                    }

                    // The AdapterView handed on is the popup's list, not the spinner itself.
                    listener.onItemClick(listView, selectedView, position, selectedId);
                }

                // Runs whether or not a listener was set, so every path through the default branch
                // closes the popup.
                popupWindow.dismiss();
        }

    }
}
