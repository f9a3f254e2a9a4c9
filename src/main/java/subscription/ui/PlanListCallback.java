/*
 * Fills the activity's plan list from product details and starts a purchase when a row is tapped.
 * Each subscription offer of each returned product becomes one PlanItem. Its price text starts
 * with the first pricing phase plus a period label and adds one line for each further phase. The
 * label is kept in the activity's periodLabel field and is overwritten as phases are read. A tap
 * records the row's offer index and opens a new billing connection.
 */
package subscription.ui;

import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

public final class PlanListCallback implements ProductDetailsResponseListener, PlanSelectionListener {

    public final BillingSetupListener owner;

    public PlanListCallback(BillingSetupListener billingSetupListener) {
        this.owner = billingSetupListener;
    }

    @Override
    public final void onPlanSelected(int index) {
        // Stores the offerIndex of the tapped row. That value is the offer index given when the row
        // was built, not the row position.
        this.owner.activity.selectedOfferIndex = ((PlanItem) this.owner.activity.subscriptionItems.get(index)).offerIndex;
        // Mode 1 makes setup query the activity's productId rather than the default product.
        this.owner.activity.billingClient.startConnection(new BillingSetupListener(this.owner.activity, 1));
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The loop only appends and nothing clears subscriptionItems first, so each response adds
        // to whatever rows are already there.
        for (ProductDetails details : productDetailsList) {
            for (int i = 0; i < details.getSubscriptionOfferDetails().size(); i++) {
                String productName;
                // Only the first offer of a product carries the product name. Later offers start
                // with a null title, which is replaced below by the offer id only when the offer
                // has more than one pricing phase.
                if (i == 0) {
                    productName = details.getName();
                } else {
                    productName = null;
                }
                String title = productName;
                // The first pricing phase is read with get(0), so each offer is expected to have
                // at least one phase.
                String price = details.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                String billingPeriod = details.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                int recurrenceMode = details.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(0).getRecurrenceMode();
                // The billing period is an ISO 8601 duration such as "P1M": character 1 gives the
                // count "1" and character 2 gives the unit "M".
                String periodCount = billingPeriod.substring(1, 2);
                String periodUnit = billingPeriod.substring(2, 3);
                int pricingPhasesCount = details.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().size();
                // When recurrenceMode is 2 the text is " For N Unit". Otherwise fixed labels are
                // used, and an unlisted period keeps periodLabel from the offer before.
                if (recurrenceMode == 2) {
                    // Example: a first phase with recurrence mode 2 and period "P3M" sets
                    // periodLabel to " For 3 Month".
                    if (periodUnit.equals("M")) {
                        this.owner.activity.periodLabel = " For " + periodCount + " Month";
                    } else if (periodUnit.equals("Y")) {
                        this.owner.activity.periodLabel = " For " + periodCount + " Year";
                    } else if (periodUnit.equals("W")) {
                        this.owner.activity.periodLabel = " For " + periodCount + " Week";
                    } else if (periodUnit.equals("D")) {
                        this.owner.activity.periodLabel = " For " + periodCount + " Days";
                    }
                } else if (billingPeriod.equals("P1M")) {
                    this.owner.activity.periodLabel = "/Monthly";
                } else if (billingPeriod.equals("P6M")) {
                    this.owner.activity.periodLabel = "/Every 6 Month";
                } else if (billingPeriod.equals("P1Y")) {
                    this.owner.activity.periodLabel = "/Yearly";
                } else if (billingPeriod.equals("P1W")) {
                    this.owner.activity.periodLabel = "/Weekly";
                } else if (billingPeriod.equals("P3W")) {
                    this.owner.activity.periodLabel = "/Every 3 Week";
                }
                // periodLabel is shared state on the activity, so each offer's text depends on the
                // order in which offers are processed.
                String priceText = price + " " + this.owner.activity.periodLabel;
                // Example: price "$4.99" with period "P1M" and a recurrence mode other than 2
                // gives "$4.99 /Monthly". Index 0 is already in that text, so only phases from
                // index 1 add a line.
                for (int j = 0; j <= pricingPhasesCount - 1; j++) {
                    if (j > 0) {
                        String phasePrice = details.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(j).getFormattedPrice();
                        String phasePeriod = details.getSubscriptionOfferDetails().get(i).getPricingPhases().getPricingPhaseList().get(j).getBillingPeriod();
                        if (phasePeriod.equals("P1M")) {
                            this.owner.activity.periodLabel = "/Monthly";
                        } else if (phasePeriod.equals("P6M")) {
                            this.owner.activity.periodLabel = "/Every 6 Month";
                        } else if (phasePeriod.equals("P1Y")) {
                            this.owner.activity.periodLabel = "/Yearly";
                        } else if (phasePeriod.equals("P1W")) {
                            this.owner.activity.periodLabel = "/Weekly";
                        } else if (phasePeriod.equals("P3W")) {
                            this.owner.activity.periodLabel = "/Every 3 Week";
                        } else {
                            // An unlisted period clears the label here, unlike the first-phase
                            // chain above.
                            this.owner.activity.periodLabel = "";
                        }
                        // Example: a second phase priced "$9.99" with period "P1Y" appends
                        // "\n$9.99/Yearly", with no space before the label, unlike the first line.
                        priceText = priceText + "\n" + phasePrice + this.owner.activity.periodLabel;
                        title = details.getSubscriptionOfferDetails().get(i).getOfferId();
                    }
                }
                // Rows are appended in product order and then offer order, and offer i of each
                // product gets offerIndex i.
                this.owner.activity.subscriptionItems.add(new PlanItem(i, title, priceText));
            }
        }
    }
}
