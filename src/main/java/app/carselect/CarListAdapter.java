/*
 * Adapts a list of strings to list rows in one of two ways, chosen once by the viewType given to
 * the constructor. Type 0 binds a brand row with a name and an image; any other value binds a
 * model row with a name only. The list goes to ArrayAdapter, which supplies the row count, and is
 * also kept in items so the binders can read it by position. Rows are recycled: a layout is
 * inflated only when convertView is null.
 */
package app.carselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.dashboard.mirrorlink.carsync.R;

import java.util.List;

public final class CarListAdapter extends ArrayAdapter {
    /**
     * 0 for brand rows (BrandFragment) and 1 for model rows (ModelFragment). It is fixed for the
     * adapter's life, so one adapter never mixes row kinds.
     */
    public final int viewType;
    public final Context context;
    public final List items;
    public final int itemLayout;

    public CarListAdapter(Context context, int itemLayout, List items, int viewType) {
        // Handing items to the superclass makes getCount follow that list's size, so the positions
        // passed to getView are valid indexes into items.
        super(context, itemLayout, items);
        this.viewType = viewType;

        this.context = context;
        this.items = items;
        this.itemLayout = itemLayout;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // For example, viewType 0 with position 2 binds the third item through brandView. A
        // viewType of 5 falls through to modelView exactly like 1.
        switch (this.viewType) {
            case 0:
                return brandView(position, convertView, parent, itemLayout, items);
            case 1:
            default:
                return modelView(position, convertView, parent, itemLayout, items);
        }
    }

    private View modelView(int position, View convertView, ViewGroup parent, int layout, List items) {
        View view = convertView;

        // A recycled row is reused as is, so it must come from a layout that holds car_model_name,
        // the only id looked up below.
        if (view == null) {
            // attachToRoot is false because the ListView adds the row itself; parent only supplies
            // the layout parameters.
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }

        TextView modelName = view.findViewById(R.id.car_model_name);

        // Items must be CharSequence here; any other element type throws ClassCastException.
        CharSequence model = (CharSequence) items.get(position);
        modelName.setText(model);

        return view;
    }

    private View brandView(int position, @Nullable View convertView, @NonNull ViewGroup parent, int layout, List items) {
        View view = convertView;

        // Only a null convertView is inflated; a recycled row keeps its old text and image until
        // both are set below.
        if (view == null)
            view = LayoutInflater.from(context).inflate(layout, parent, false);

        TextView brandName = view.findViewById(R.id.car_brand_name);
        ImageView brandImage = view.findViewById(R.id.car_brand_image);

        // Items must be Strings, because the switch below matches brands by string value.
        String brand = (String) items.get(position);
        brandName.setText(brand);

        // Every case, the default included, sets R.drawable.car_banner, so each brand, listed here
        // or not, shows the same image.
        switch (brand) {
            case "Tesla":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "BMW":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Audi":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Mercedes":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Ford":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Chevrolet":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Toyota":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Honda":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Nissan":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Volkswagen":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Porsche":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Lexus":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Jaguar":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Ferrari":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            case "Lamborghini":
                brandImage.setImageResource(R.drawable.car_banner);
                break;
            default:
                brandImage.setImageResource(R.drawable.car_banner);
                break;
        }

        return view;


    }
}
