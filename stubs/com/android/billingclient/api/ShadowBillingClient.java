// Stand-in for the Google Play Store's billing service, which Google Play Billing's client talks to
// and which this machine has not: a Robolectric shadow of the client's builder, registered in
// robolectric.properties, builds a plain client (Store) instead of the library's. It connects,
// gives product details for the ids asked, finds no earlier purchases, answers every purchase as
// not paid (the user cancelled) unless a test has called pay(), and consumes what was paid.
// Numbers chosen: every product costs $0.99.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClient {

    private static boolean paying;
    private static final List<String> owned = new ArrayList<>();
    private static final List<String> consumed = new ArrayList<>();

    @RealObject
    private BillingClient.Builder builder;
    private PurchasesUpdatedListener listener;

    /** The next purchase is paid. */
    public static void pay() {
        paying = true;
    }

    /** The purchase tokens consumed so far. */
    public static synchronized List<String> consumed() {
        return new ArrayList<>(consumed);
    }

    @Resetter
    public static synchronized void reset() {
        paying = false;
        owned.clear();
        consumed.clear();
    }

    @Implementation
    protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return builder;
    }

    @Implementation
    protected BillingClient build() {
        return new Store(listener);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /** The store answers on the main thread, as the library's client does. */
    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** The client: what the app asks of it; anything else is not offered. */
    static final class Store extends BillingClient {

        private final PurchasesUpdatedListener listener;
        private boolean ready;

        Store(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            // The connection succeeds at once with OK in this stub, while the library binds to the
            // Play Store service and can answer with an error such as BILLING_UNAVAILABLE.
            ready = true;
            later(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public int getConnectionState() {
            return ready ? ConnectionState.CONNECTED : ConnectionState.CLOSED;
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener answer) {
            List<ProductDetails> details = new ArrayList<>();
            try {
                // Every id asked gets $0.99 in-app details here, whatever product type was asked,
                // while the library returns only the products the store knows.
                for (Object asked : params.zza()) {
                    String id = ((QueryProductDetailsParams.Product) asked).zza();
                    JSONObject offer = new JSONObject().put("formattedPrice", "$0.99")
                            .put("priceAmountMicros", 990000).put("priceCurrencyCode", "USD");
                    details.add(new ProductDetails(new JSONObject().put("productId", id)
                            .put("type", ProductType.INAPP).put("title", id).put("name", id)
                            .put("oneTimePurchaseOfferDetails", offer).toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            later(() -> answer.onProductDetailsResponse(result(BillingResponseCode.OK), details));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener answer) {
            // No earlier purchases are ever found here, unlike the library, which returns the
            // account's owned items.
            later(() -> answer.onQueryPurchasesResponse(result(BillingResponseCode.OK), Collections.emptyList()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // No purchase screen is shown in this stub, while the library opens the Play purchase
            // flow; here the answer is cancelled unless pay() came first.
            if (!paying) {
                later(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
                return result(BillingResponseCode.OK);
            }
            paying = false;
            Purchase purchase;
            synchronized (ShadowBillingClient.class) {
                String token = "token-" + (owned.size() + consumed.size() + 1);
                ProductDetails product = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza();
                try {
                    // The signature is a made-up string, not one signed by Google Play, so
                    // checking it against the app's public key fails.
                    purchase = new Purchase(new JSONObject().put("orderId", "GPA." + token)
                            .put("packageName", activity.getPackageName()).put("productId", product.getProductId())
                            .put("purchaseToken", token).put("obfuscatedAccountId", params.zzc()).toString(),
                            "signature-" + token);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                owned.add(token);
            }
            later(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase)));
            return result(BillingResponseCode.OK);
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener answer) {
            String token = params.getPurchaseToken();
            boolean paid;
            synchronized (ShadowBillingClient.class) {
                paid = owned.remove(token);
                if (paid) {
                    consumed.add(token);
                }
            }
            later(() -> answer.onConsumeResponse(result(paid ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), token));
        }

        private static UnsupportedOperationException notOffered() {
            return new UnsupportedOperationException("not offered by the billing stand-in");
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            // Every feature is reported unsupported here, while the library answers feature by
            // feature.
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener answer) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener answer) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener answer) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener answer) {
            // Acknowledging throws in this stub, while the library acknowledges the purchase with
            // the store and reports to the listener.
            throw notOffered();
        }

        @Override
        public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener answer) {
            throw notOffered();
        }

        @Override
        public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener answer) {
            throw notOffered();
        }

        @Override
        public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener answer) {
            throw notOffered();
        }

        @Override
        public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener answer) {
            throw notOffered();
        }

        @Override
        public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener answer) {
            throw notOffered();
        }

        @Override
        public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener answer) {
            throw notOffered();
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener answer) {
            throw notOffered();
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener answer) {
            throw notOffered();
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener answer) {
            throw notOffered();
        }
    }
}
