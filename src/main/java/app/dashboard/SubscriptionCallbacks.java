package app.dashboard;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

import subscription.ui.PlanSelectionListener;
import subscription.ui.PlanItem;

/**
 * Builds the plan list from product details and starts billing when a plan is chosen.
 */
public final class SubscriptionCallbacks implements ProductDetailsResponseListener, PlanSelectionListener {
    public final SubsBillingCallback host;
    public SubscriptionCallbacks(SubsBillingCallback host) {
        this.host = host;
    }

    @Override
    public final void onPlanSelected(int index) {
        MultipleSubsFragment ui = host.ui;
        // The chosen plan's offerIndex is stored in selectedOfferIndex before the billing connection
        // callback with index 1 runs.
        ui.selectedOfferIndex = ((PlanItem) ui.subsItems.get(index)).offerIndex;
        ui.billingClient.startConnection(new SubsBillingCallback(ui, 1));
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Iterator<ProductDetails> iterator = productDetailsList.iterator();
        while (true) {
            if (iterator.hasNext()) {
                ProductDetails product = iterator.next();

                int offerCount = product.getSubscriptionOfferDetails().size();

                // Each subscription offer becomes one PlanItem, and items are appended to
                // subsItems without clearing it first. The first offer uses the product-level
                // title until later phases replace it.
                for (int offerIndex=0;offerIndex<offerCount;++offerIndex) {
                    String title;
                    if (offerIndex==0) {
                        title = product.getName();
                    }else {
                        title = null;
                    }

                    // Only the first pricing phase gives the price and period. An offer with no
                    // phases would throw here.
                    String price = product.getSubscriptionOfferDetails().get(offerIndex).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                    String billingPeriod = product.getSubscriptionOfferDetails().get(offerIndex).getPricingPhases().getPricingPhaseList().get(0).getBillingPeriod();
                    int recurrenceMode = product.getSubscriptionOfferDetails().get(offerIndex).getPricingPhases().getPricingPhaseList().get(0).getRecurrenceMode();

                    // These substrings assume periods like "P1M": character 1 is the count and
                    // character 2 is the unit. A multi-digit count such as "P12M" would be split
                    // wrongly.
                    String freePeriode = billingPeriod.substring(1, 2);
                    String periodUnit = billingPeriod.substring(2, 3);

                    int size = product.getSubscriptionOfferDetails().get(offerIndex).getPricingPhases().getPricingPhaseList().size();

                    String billingDetail="";
                    // A first phase with 2 cycles is treated as a trial, so "P1W" gives " For 1
                    // Week". Other periods or units leave periodLabel unchanged, and the previous
                    // offer's text carries over.
                    if (recurrenceMode == 2) {
                        if (periodUnit.equals("M")) {
                            host.ui.periodLabel = " For " + freePeriode + " Month";
                        } else if (periodUnit.equals("Y")) {
                            host.ui.periodLabel = " For " + freePeriode + " Year";
                        }else if (periodUnit.equals("W")) {
                            host.ui.periodLabel = " For " + freePeriode + " Week";
                        }else if (periodUnit.equals("D")) {
                            host.ui.periodLabel = " For " + freePeriode + " Days";
                        }
                    } else {
                        if (billingPeriod.equals("P1M")) {
                            host.ui.periodLabel = "/Monthly";
                        } else if (billingPeriod.equals("P6M")) {
                            host.ui.periodLabel = "/Every 6 Monthly";
                        } else if (billingPeriod.equals("P1Y")) {
                            host.ui.periodLabel = "/Yearly";
                        } else if (billingPeriod.equals("P1W")) {
                            host.ui.periodLabel = "/Weekly";
                        } else if (billingPeriod.equals("P3W")) {
                            host.ui.periodLabel = "/Every 3 Week";
                        }

                    }
                    billingDetail+=price + " "+host.ui.periodLabel;

                    // Each later phase adds a line of its first field plus a period label, for
                    // example "\n<price>/Monthly". The offer title is replaced with the offer's
                    // own id whenever more than one phase exists.
                    for (int itemNo=0;itemNo<=size -1;itemNo++) {
                        if (itemNo > 0) {
                            freePeriode=product.getSubscriptionOfferDetails().get(offerIndex).getPricingPhases().getPricingPhaseList().get(itemNo).getFormattedPrice();

                            billingPeriod =product.getSubscriptionOfferDetails().get(offerIndex).getPricingPhases().getPricingPhaseList().get(itemNo).getBillingPeriod();
                            if (billingPeriod.equals("P1M")) {
                                host.ui.periodLabel = "/Monthly";
                            } else if (billingPeriod.equals("P6M")) {
                                host.ui.periodLabel = "/Every 6 Month";
                            } else if (billingPeriod.equals("P1Y")) {
                                host.ui.periodLabel = "/Yearly";
                            } else if (billingPeriod.equals("P1W")) {
                                host.ui.periodLabel = "/Weekly";
                            } else if (billingPeriod.equals("P3W")) {
                                host.ui.periodLabel = "/Every 3 Week";
                            } else {
                                host.ui.periodLabel = "";
                            }
                            billingDetail+="\n"+freePeriode +host.ui.periodLabel;
                            title=product.getSubscriptionOfferDetails().get(offerIndex).getOfferId();
                        }
                    }
                    host.ui.subsItems.add(
                            new PlanItem(
                                    offerIndex,
                                    title,
                                    billingDetail));
                }
            } else {
                return;
            }
        }
    }
}
