/*
 * Holds the title and price views of one plan row and attaches a PlanClickListener that reports
 * the row's adapter position to the given listener, which may be null.
 */
package subscription.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.dashboard.mirrorlink.carsync.R;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final TextView subPlanView;
    public final TextView priceView;

    public PlanViewHolder(View view, PlanSelectionListener listener) {
        super(view);
        this.subPlanView = view.findViewById(R.id.tvSubPlan);
        this.priceView = view.findViewById(R.id.tvPlanPrice);
        view.setOnClickListener(new PlanClickListener(this, listener));
    }
}
