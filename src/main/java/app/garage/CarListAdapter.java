/*
 * Adapts a list of Car objects to grid cells, inflating a grid_item_car layout for each new cell
 * and showing each car's make and model in its two text views. The list is held by reference, so
 * CarListFragment changes it in place and then calls notifyDataSetChanged.
 */
package app.garage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.car.dashboard.mirrorlink.carsync.R;

import java.util.List;

public final class CarListAdapter extends BaseAdapter {
    public final Context context;
    public final List cars;

    public CarListAdapter(FragmentActivity context, List cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public final int getCount() {
        return this.cars.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.cars.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so these ids are not the cars' database ids.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View carView = convertView;
        // A recycled convertView is reused, and only its two texts are reset below.
        if (carView == null) {
            carView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.grid_item_car, parent, false);
        }
        TextView carMakeModel = carView.findViewById(R.id.tvMakeModel);
        TextView carModel = carView.findViewById(R.id.car_model);
        Car car = (Car) this.cars.get(position);
        carMakeModel.setText(car.make);
        carModel.setText(car.model);
        return carView;
    }
}
