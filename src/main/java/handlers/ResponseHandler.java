package handlers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * The app's no-op billing listeners: the consume answers of both subscription screens (modes 2
 * and 3) and the purchases-updated listener of clients that never launch a purchase (mode 18).
 */
public final class ResponseHandler implements ConsumeResponseListener, PurchasesUpdatedListener {
    /**
     * The mode only records which caller made the handler; neither callback reads it.
     */
    public final int mode;

    public ResponseHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
