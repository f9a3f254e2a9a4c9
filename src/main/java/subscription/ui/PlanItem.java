package subscription.ui;

/**
 * offerIndex holds the offer index within its product, not a store product id.
 */
public final class PlanItem {
    public final String title;
    public final String details;
    public final int offerIndex;
    public PlanItem(int offerIndex, String title, String detail) {
        this.title = title;
        this.details = detail;
        this.offerIndex = offerIndex;
    }
}
