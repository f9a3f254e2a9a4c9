package subscription.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1;
import androidx.recyclerview.widget.g0_2;

import com.car.dashboard.mirrorlink.carsync.R;

import java.util.ArrayList;

/**
 * Shows the shared subscriptionItems list directly. Items added later appear only after the
 * adapter is notified or rebound.
 */
public final class PlanAdapter extends g0_2 {
    public final ArrayList items;
    public final Context context;
    public PlanSelectionListener listener;

    public PlanAdapter(y_2 activity, ArrayList items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void c(f1 viewHolder, int i) {
        PlanViewHolder holder = (PlanViewHolder)viewHolder;
        holder.subPlanView.setText(((PlanItem)this.items.get(i)).title);
        holder.priceView.setText(((PlanItem)this.items.get(i)).details);
    }

    @Override
    public final f1 d(RecyclerView recyclerView) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.itemlst, recyclerView, false);
        // Holders receive whatever listener is set at the moment of inflation. The listener must
        // be assigned before the first rows are created.
        return new PlanViewHolder(inflate, this.listener);
    }
}
