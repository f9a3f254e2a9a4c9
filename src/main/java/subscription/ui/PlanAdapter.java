/*
 * Binds the activity's list of PlanItem rows to a RecyclerView and shows each row's title and
 * price text in the itemlst layout. The selection listener is read when a holder is created, so it
 * must be assigned before rows are laid out for their taps to be reported.
 */
package subscription.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.car.dashboard.mirrorlink.carsync.R;

import java.util.ArrayList;

public final class PlanAdapter extends RecyclerView.Adapter<PlanViewHolder> {
    /**
     * Elements are cast to PlanItem on bind, and the list is held by reference, not copied.
     */
    public final ArrayList items;
    public final Context context;
    public PlanSelectionListener listener;

    public PlanAdapter(FragmentActivity activity, ArrayList items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(PlanViewHolder holder, int position) {
        holder.subPlanView.setText(((PlanItem)this.items.get(position)).title);
        holder.priceView.setText(((PlanItem)this.items.get(position)).details);
    }

    @Override
    public final PlanViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.itemlst, recyclerView, false);
        return new PlanViewHolder(view, this.listener);
    }
}
