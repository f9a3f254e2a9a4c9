/*
 * Handles the results of a purchase flow and reports them with short toasts. On a successful
 * result each purchase token is sent for consumption. A purchased item whose signature passes
 * SignatureVerifier is then acknowledged unless it was already acknowledged, and pending or
 * unspecified states get their own message. Failing results are mapped from the billing library's
 * response codes to fixed texts.
 */
package subscription.ui;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.car.dashboard.mirrorlink.carsync.inapppurchase.MultipleSubs;

import java.io.IOException;
import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import handlers.ResponseHandler;
import security.SignatureVerifier;

public final class PurchaseListener implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    public final MultipleSubs activity;

    public PurchaseListener(MultipleSubs multipleSubs) {
        this.activity = multipleSubs;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // A result code of 0 with a null purchase list skips this branch and ends in the generic
        // error toast at the end of the chain.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                String token = purchase.getPurchaseToken();
                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(token);
                // Consumption is requested for each purchase before its state or signature is
                // checked, so it also runs for pending and unverified purchases.
                activity.billingClient.consumeAsync(consumeParams.build(), new ResponseHandler(3));
                // purchase states: 1 = purchased, 2 = pending, 0 = unspecified
                if (purchase.getPurchaseState() == 1) {
                    boolean verified = false;
                    try {
                        // An IOException leaves verified false, so the purchase is treated as
                        // invalid and is neither acknowledged nor reported as subscribed.
                        verified = SignatureVerifier.verify(purchase.getOriginalJson(), purchase.getSignature());
                    } catch (IOException ignored) {
                    }
                    if (!verified) {
                        Toast.makeText(activity.getApplicationContext(), "Error : invalid Purchase", Toast.LENGTH_SHORT).show();
                        // continue skips only this purchase, and later purchases in the list are
                        // still handled.
                        continue;
                    }
                    if (!purchase.isAcknowledged()) {
                        String acknowledgeToken = purchase.getPurchaseToken();
                        AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                        acknowledgeParams.setPurchaseToken(acknowledgeToken);
                        // The outcome of the acknowledgement is reported to the activity's
                        // acknowledgeListener, not to this listener.
                        activity.billingClient.acknowledgePurchase(acknowledgeParams.build(), activity.acknowledgeListener);
                    } else {
                        // A verified purchase that is already acknowledged only shows a toast, and
                        // no acknowledgement is sent for it.
                        Toast.makeText(activity.getApplicationContext(), "Already Subscribed", Toast.LENGTH_SHORT).show();
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    Toast.makeText(activity.getApplicationContext(), "Subscription Pending", Toast.LENGTH_SHORT).show();
                } else if (purchase.getPurchaseState() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "UNSPECIFIED_STATE", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (billingResult.getResponseCode() == 7) {
            // Codes follow BillingClient.BillingResponseCode: 7 is ITEM_ALREADY_OWNED and is shown
            // as already subscribed, and the codes below are shown by their constant names.
            Toast.makeText(activity.getApplicationContext(), "Already Subscribed", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == -2) {
            Toast.makeText(activity.getApplicationContext(), "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == 3) {
            Toast.makeText(activity.getApplicationContext(), "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == 1) {
            Toast.makeText(activity.getApplicationContext(), "USER_CANCELED", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == 5) {
            Toast.makeText(activity.getApplicationContext(), "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == 4) {
            Toast.makeText(activity.getApplicationContext(), "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show();
        } else if (billingResult.getResponseCode() == -1) {
            Toast.makeText(activity.getApplicationContext(), "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();
        } else {
            // Any code not listed, including 0 with no purchases, lands here, and the debug
            // message is appended straight after "Error" with no separator.
            Toast.makeText(activity.getApplicationContext(), "Error" + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
    }
}
