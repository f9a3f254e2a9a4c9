package subscription.ui;

/** The subscription list's row-click listener: told the index of the plan the user chose. */
public interface PlanSelectionListener {
    /**
     * index is the position of the chosen row in the list.
     */
    void onPlanSelected(int index);
}
