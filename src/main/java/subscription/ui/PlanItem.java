package subscription.ui;

/**
 * productId holds the offer index within its product, not a store product id.
 */
public final class PlanItem {
    public final String title;
    public final String details;
    public final int productId;
    public PlanItem(int productId, String title, String detail) {
        this.title = title;
        this.details = detail;
        this.productId = productId;
    }
}
