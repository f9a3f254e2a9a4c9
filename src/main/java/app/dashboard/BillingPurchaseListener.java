package app.dashboard;

import android.content.Context;
import android.widget.Toast;

import app.billing.PurchaseVerifier;
import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.List;

/**
 * Handles purchase updates from the subscription screen and shows one toast for each purchase or
 * error code.
 */
public final class BillingPurchaseListener implements l2.s_2, l2.b_2 {

    public final MultipleSubsFragment host;
    public BillingPurchaseListener(MultipleSubsFragment host) {
        this.host = host;
    }

    @Override
    public final void a(l2.j_2 billingResult) {
        // The response code is read but not used.
        int debugMessage = billingResult.a;
    }

    @Override
    public final void f(l2.j_2 result, List purchases) {
        // Response code 0 means success. A null list on success does nothing, and none of the
        // error toasts below show.
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                String token = purchase.b();
                // Purchases with no token stop the whole loop with an exception, and the remaining
                // purchases are not handled.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                l2.a_2 queryParams = new l2.a_2(1);
                queryParams.b = token;
                g0.h_2 listener = new g0.h_2(2);
                // A request built with type 1 and the token is sent for every purchase, whatever
                // its state, before the state checks below.
                host.billingClient.b(queryParams, listener);

                Context context;
                String message;
                // State 1 means purchased, 2 means pending, and 0 means unspecified. Any other
                // state is skipped without a toast.
                if (purchase.a() == 1) {
                    String originalJson = purchase.a;
                    String signature = purchase.b;
                    boolean signatureValid = false;
                    try {
                        signatureValid = PurchaseVerifier.verifyPurchase(originalJson, signature);
                    } catch (IOException e) {
                    }
                    if (!signatureValid) {
                        context = host.p();
                        message = "Error : invalid Purchase";
                    } else {
                        // A missing "acknowledged" field counts as already acknowledged.
                        if (!purchase.c.optBoolean("acknowledged", true)) {
                            String token2 = purchase.b();
                            if (token2 == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }

                            // Unacknowledged valid purchases are sent for acknowledgement and get
                            // no toast. The acknowledgement listener reports the result.
                            l2.a_2 queryParams2 = new l2.a_2(0);
                            queryParams2.b = token2;
                            host.billingClient.a(queryParams2, host.acknowledgePurchaseResponseListener);
                            continue;
                        }
                        context = host.p();
                        message = "Already Subscribed";
                    }
                } else if (purchase.a() == 2) {
                    context = host.p();
                    message = "Subscription Pending";
                } else {
                    if (purchase.a() != 0) {
                        continue;
                    }
                    context = host.p();
                    message = "UNSPECIFIED_STATE";
                }
                Toast.makeText(context, message, 0).show();
            }

        } else if (result.a == 7) {
            Toast.makeText(host.S(), "Already Subscribed", 0).show();

        } else if (result.a == -2) {
            Toast.makeText(host.S(), "FEATURE_NOT_SUPPORTED", 0).show();

        } else if (result.a == 3) {
            Toast.makeText(host.S(), "BILLING_UNAVAILABLE", 0).show();

        } else if (result.a == 1) {
            Toast.makeText(host.S(), "USER_CANCELED", 0).show();

        } else if (result.a == 5) {
            Toast.makeText(host.S(), "DEVELOPER_ERROR", 0).show();

        } else if (result.a == 4) {
            Toast.makeText(host.S(), "ITEM_UNAVAILABLE", 0).show();

        } else if (result.a == -1) {
            Toast.makeText(host.S(), "SERVICE_DISCONNECTED", 0).show();

        } else {
            Toast.makeText(host.S(), "Error"  + result.b, 0).show();
        }


    }
}
