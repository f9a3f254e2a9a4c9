package subscription.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlanClickListener implements View.OnClickListener {
    public final PlanViewHolder holder;
    public final PlanSelectionListener listener;

    public PlanClickListener(PlanViewHolder plan, PlanSelectionListener listener) {
        this.holder = plan;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            // Skips clicks on a holder that has no adapter position. This happens when mOwnerRecyclerView is null
            // or getAdapterPositionInRecyclerView returns -1.
            int position = holder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onPlanSelected(position);
            }
        }
    }
}
