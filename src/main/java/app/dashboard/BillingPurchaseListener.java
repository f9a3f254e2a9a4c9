/*
 * Handles the outcome of a purchase flow on MultipleSubsFragment's billing client. When the result
 * is OK and purchases are present, each purchase is consumed, then checked by state. A signed
 * purchase that is not yet acknowledged is acknowledged through the host's acknowledgeListener,
 * and the other outcomes are shown as short toasts. Non-OK response codes each map to a toast
 * naming the code, and any unlisted code shows the debug message. The host supplies the billing
 * client, the acknowledge listener and the context, so every branch depends on its state.
 */
package app.dashboard;

import android.content.Context;
import android.widget.Toast;

import security.SignatureVerifier;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import handlers.ResponseHandler;

import java.io.IOException;
import java.util.List;

public final class BillingPurchaseListener implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /**
     * The fragment whose billingClient, acknowledgeListener and context are read on every path
     * through onPurchasesUpdated.
     */
    public final MultipleSubsFragment host;
    public BillingPurchaseListener(MultipleSubsFragment host) {
        this.host = host;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        // Response code 0 is the library's OK code. For code 0 with a null list, none of the
        // else-if codes match 0, so control falls to the last branch and shows "Error" plus the
        // debug message.
        if (result.getResponseCode() == 0 && purchases != null) {
            // The raw List is cast without a check; the library delivers Purchase elements here.
            for (Purchase purchase : (List<Purchase>) purchases) {
                String token = purchase.getPurchaseToken();

                ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                consumeParams.setPurchaseToken(token);
                ResponseHandler listener = new ResponseHandler(2);
                // A consume request with the token is sent for every purchase, whatever
                // its state, before the state checks below.
                host.billingClient.consumeAsync(consumeParams.build(), listener);

                Context context;
                String message;
                // Purchase states follow the library: 1 is purchased, 2 is pending and 0 is
                // unspecified. Any other value reaches the continue below and shows no toast.
                if (purchase.getPurchaseState() == 1) {
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    boolean signatureValid = false;
                    // If the verifier throws IOException, signatureValid stays false and the
                    // purchase is reported as invalid.
                    try {
                        signatureValid = SignatureVerifier.verify(originalJson, signature);
                    } catch (IOException e) {
                    }
                    if (!signatureValid) {
                        context = host.getContext();
                        message = "Error : invalid Purchase";
                    } else {
                        // A newly acknowledged purchase skips the toast through continue; its
                        // result goes to host.acknowledgeListener instead.
                        if (!purchase.isAcknowledged()) {
                            String acknowledgeToken = purchase.getPurchaseToken();

                            AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
                            acknowledgeParams.setPurchaseToken(acknowledgeToken);
                            host.billingClient.acknowledgePurchase(acknowledgeParams.build(), host.acknowledgeListener);
                            continue;
                        }
                        context = host.getContext();
                        message = "Already Subscribed";
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    context = host.getContext();
                    message = "Subscription Pending";
                } else {
                    if (purchase.getPurchaseState() != 0) {
                        continue;
                    }
                    context = host.getContext();
                    message = "UNSPECIFIED_STATE";
                }
                // Each path that reaches this line has set both context and message. The
                // per-purchase toasts use getContext(), while the response-code toasts below use
                // requireActivity(), which throws if the fragment is not attached.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

        } else if (result.getResponseCode() == 7) {
            // Code 7 means the item is already owned, and it is reported with the same text as an
            // acknowledged purchase.
            Toast.makeText(host.requireActivity(), "Already Subscribed", Toast.LENGTH_SHORT).show();

        } else if (result.getResponseCode() == -2) {
            Toast.makeText(host.requireActivity(), "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();

        } else if (result.getResponseCode() == 3) {
            Toast.makeText(host.requireActivity(), "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show();

        } else if (result.getResponseCode() == 1) {
            Toast.makeText(host.requireActivity(), "USER_CANCELED", Toast.LENGTH_SHORT).show();

        } else if (result.getResponseCode() == 5) {
            Toast.makeText(host.requireActivity(), "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();

        } else if (result.getResponseCode() == 4) {
            Toast.makeText(host.requireActivity(), "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show();

        } else if (result.getResponseCode() == -1) {
            Toast.makeText(host.requireActivity(), "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();

        } else {
            // Unlisted codes end up here, and so does code 0 with a null purchase list. The debug
            // message is appended directly after "Error" with no separator.
            Toast.makeText(host.requireActivity(), "Error"  + result.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }


    }
}
