/*
 * Performs one billing service request chosen by kind, casting its two untyped arguments to suit
 * that kind. Kind 0 returns the bundle from zzf, and kind 1 sends the getTag value of an
 * AndroidEventLogger through zzd and reports to BfSvrImplementation.onPurchaseAcknowledged. Kind 2
 * pages through owned purchases for an OwnedPurchasesListener, kind 3 queries product details in
 * batches for a u_2, and every other kind consumes a token and reports to
 * BfSvrImplementation.onPurchaseConsumed. Except for kind 0, whose exceptions propagate, each
 * branch catches service exceptions, reports them through client.reporter, still invokes its
 * callback and returns null.
 */
package app.glide.stream;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzx;
import com.velvaro.einsanya.Students.BfSvrImplementation;
import com.velvaro.einsanya.Students.OwnedPurchasesListener;

import app.glide.stream.f;
import app.glide.stream.n_2;
import app.glide.stream.t_2;
import app.glide.stream.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import messaging.Envelope;

import org.json.JSONException;

public final class BillingTask implements Callable
{
    public final f client;
    /**
     * The two arguments are cast per kind. firstArg is a String sku for 0, an AndroidEventLogger
     * for 1 and the default, a String item type for 2 and a ProductDetailsRequest for 3. secondArg
     * is the item type for 0, the listener for 2 and the u_2 for 3.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Selects the branch in call; any value other than 0 to 3 falls to the consume branch.
     */
    public final int kind;

    public BillingTask(f billingclientimpl, Object obj, Object arg2, int pKind)
    {
        kind = pKind;
        client = billingclientimpl;
        firstArg = obj;
        secondArg = arg2;
    }

    @Override
    public final Object call() throws RemoteException
    {
        int kind = this.kind;
        switch (kind)
        {
            case 0: {
                f billingclientimpl = client;
                String sku = (String) firstArg;
                String skuType = (String) secondArg;
                // The only branch that returns a value: the bundle from zzf is handed back
                // untouched, and any exception it throws leaves call uncaught.
                return billingclientimpl.service.zzf(3, billingclientimpl.context.getPackageName(), sku, skuType, null);
            }
            case 1: {
                f variant = client;
                AndroidEventLogger organdroideventlogger = (AndroidEventLogger) firstArg;
                Bundle bundle2 = null;
                variant.getClass();
                try
                {
                    zzm service = variant.service;
                    String pkg = variant.context.getPackageName();
                    // getTag returns the tag field whatever the mode, so the tag carried by the
                    // argument is the string sent to the service.
                    String tag = organdroideventlogger.getTag();
                    String libraryversion = variant.libraryVersion;
                    Bundle extraParams = new Bundle();
                    extraParams.putString("playBillingLibraryVersion", libraryversion);
                    bundle2 = service.zzd(9, pkg, tag, extraParams);
                } catch(Exception e) {
                    // Any exception, not only RemoteException, ends here; the callback gets
                    // BillingResults.EXCEPTION and nothing further runs.
                    zzb.zzl("BillingClient", "Error acknowledge purchase!", e);
                    variant.reporter.report(telemetry.ImageTypeParser.buildEvent(28, 3, BillingResults.EXCEPTION));
                    BfSvrImplementation.onPurchaseAcknowledged(BillingResults.EXCEPTION);
                    return null;
                }
                // The code and message from the returned bundle are wrapped by
                // BillingResults.createResult and passed on even when the code is non-zero; no
                // telemetry is reported on that path.
                int responseCode = zzb.zzb(bundle2, "BillingClient");
                String debugResult = zzb.zzg(bundle2, "BillingClient");
                BfSvrImplementation.onPurchaseAcknowledged(BillingResults.createResult(responseCode, debugResult));
                return null;
            }
            case 2: {
                f billingclientimpl1 = client;
                String skuType2 = (String) firstArg;
                zzb.zzj("BillingClient", (new StringBuilder()).append("Querying owned items, item type: ").append(skuType2).toString());
                // Accumulates purchases across every page; the listener sees them only if all
                // pages succeed.
                ArrayList arraylist = new ArrayList();
                // Built once and reused for every page request.
                Bundle extraParams = zzb.zzd(billingclientimpl1.extendedQueryEnabled, billingclientimpl1.enablePendingPurchases, true, false, billingclientimpl1.libraryVersion);
                Envelope purchasesResult;
                // Starts null so the first request asks for the first page; each later request
                // carries the token from the previous response.
                String continuationToken = null;
                queryLoop:
                while (true)
                {
                    Bundle result;
                    try
                    {
                        // Extended mode calls zzj with version 19 when pending purchases are
                        // enabled and 9 otherwise; without it, zzi is called with version 3 and no
                        // extra parameters.
                        if (billingclientimpl1.extendedQueryEnabled) {
                            result = billingclientimpl1.service.zzj(true == billingclientimpl1.enablePendingPurchases ? 19 : 9, billingclientimpl1.context.getPackageName(), skuType2, continuationToken, extraParams);
                        } else {
                            result = billingclientimpl1.service.zzi(3, billingclientimpl1.context.getPackageName(), skuType2, continuationToken);
                        }
                    } catch(Exception e) {
                        billingclientimpl1.reporter.report(telemetry.ImageTypeParser.buildEvent(52, 9, BillingResults.EXCEPTION));
                        zzb.zzl("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        // A failing envelope carries a null payload, which later sends the
                        // listener down the zzaf.zzk() branch.
                        purchasesResult = new Envelope(BillingResults.EXCEPTION, null, 4, 0);
                        break;
                    }
                    PurchaseResult pqResult;
                    // Validation picks both a result and a telemetry number. A non-zero response
                    // code gives 23, a null bundle 54, a missing key 55, and null item, data or
                    // signature lists 56, 57 and 58; only a fully valid page gets
                    // BillingResults.OK with 1.
                    if (result != null) {
                        int responseCode2 = zzb.zzb(result, "BillingClient");
                        String debugMessage = zzb.zzg(result, "BillingClient");
                        n_2 result2 = new n_2();
                        result2.a = responseCode2;
                        result2.b = debugMessage;
                        if (responseCode2 != 0) {
                            zzb.zzk("BillingClient", String.format("%s failed. Response code: %s", "getPurchase()", Integer.valueOf(responseCode2)));
                            pqResult = new PurchaseResult(result2, 23);
                        } else if (!result.containsKey("INAPP_PURCHASE_ITEM_LIST") || !result.containsKey("INAPP_PURCHASE_DATA_LIST") || !result.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            zzb.zzk("BillingClient", String.format("Bundle returned from %s doesn't contain required fields.", "getPurchase()"));
                            pqResult = new PurchaseResult(BillingResults.ERROR, 55);
                        } else {
                            ArrayList<String> purchaseItems = result.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> purchaseDataList = result.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> signatureList = result.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (purchaseItems == null) {
                                zzb.zzk("BillingClient", String.format("Bundle returned from %s contains null SKUs list.", "getPurchase()"));
                                pqResult = new PurchaseResult(BillingResults.ERROR, 56);
                            } else if (purchaseDataList == null) {
                                zzb.zzk("BillingClient", String.format("Bundle returned from %s contains null purchases list.", "getPurchase()"));
                                pqResult = new PurchaseResult(BillingResults.ERROR, 57);
                            } else if (signatureList == null) {
                                zzb.zzk("BillingClient", String.format("Bundle returned from %s contains null signatures list.", "getPurchase()"));
                                pqResult = new PurchaseResult(BillingResults.ERROR, 58);
                            } else {
                                pqResult = new PurchaseResult(BillingResults.OK, 1);
                            }
                        }
                    } else {
                        zzb.zzk("BillingClient", String.format("%s got null owned items list", "getPurchase()"));
                        pqResult = new PurchaseResult(BillingResults.ERROR, 54);
                    }
                    n_2 billingResult = (n_2) pqResult.result;
                    // Reference comparison works here because BillingResults.OK is stored only by
                    // the fully valid branch, while a non-zero service code always goes into a
                    // fresh n_2.
                    if (billingResult != BillingResults.OK) {
                        billingclientimpl1.reporter.report(telemetry.ImageTypeParser.buildEvent(pqResult.code, 9, billingResult));
                        purchasesResult = new Envelope(billingResult, null, 4, 0);
                        break;
                    }
                    // Read again from the same bundle; validation has already shown all three
                    // lists are non-null.
                    ArrayList<String> ownedSkus = result.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList2 = result.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatureList2 = result.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean isInvalidToken = false;
                    // Index j is read from all three lists, so the item and signature lists must
                    // be at least as long as the data list.
                    for (int j = 0; j < purchaseDataList2.size(); j++) {
                        String purchaseData = purchaseDataList2.get(j);
                        String signature2 = signatureList2.get(j);
                        zzb.zzj("BillingClient", (new StringBuilder()).append("Sku is owned: ").append((String)ownedSkus.get(j)).toString());
                        Purchase purchasesSku;
                        try {
                            purchasesSku = new Purchase(purchaseData, signature2);
                        } catch (JSONException e) {
                            zzb.zzl("BillingClient", "Got an exception trying to decode the purchase!", e);
                            billingclientimpl1.reporter.report(telemetry.ImageTypeParser.buildEvent(51, 9, BillingResults.ERROR));
                            purchasesResult = new Envelope(BillingResults.ERROR, null, 4, 0);
                            // One undecodable purchase abandons the whole query, including
                            // purchases gathered from earlier pages, because the envelope carries
                            // no payload.
                            break queryLoop;
                        }
                        // A purchase with an empty b() value is still kept. The flag only triggers
                        // one telemetry event per page, however many such purchases the page
                        // holds.
                        if (TextUtils.isEmpty(purchasesSku.b())) {
                            zzb.zzk("BillingClient", "BUG: empty/null token!");
                            isInvalidToken = true;
                        }
                        arraylist.add(purchasesSku);
                    }
                    if (isInvalidToken) {
                        billingclientimpl1.reporter.report(telemetry.ImageTypeParser.buildEvent(26, 9, BillingResults.ERROR));
                    }
                    // A null or empty token ends paging with OK and everything gathered, while any
                    // other value is sent with the next request. For example, if page one returns
                    // a token and page two returns none, the listener gets the purchases from both
                    // pages.
                    continuationToken = result.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzj("BillingClient", (new StringBuilder()).append("Continuation token: ").append(continuationToken).toString());
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new Envelope(BillingResults.OK, arraylist, 4, 0);
                        break;
                    }
                }
                // The payload is null on every failure path, so a null list means an error result;
                // the listener then receives zzaf.zzk() in place of a list.
                List purchases = (List) purchasesResult.payload;
                if (purchases != null) {
                    ResponseListener responseListener = (ResponseListener) secondArg;
                    n_2 pqomResult = (n_2) purchasesResult.result;
                    ((OwnedPurchasesListener) responseListener).OnPurchasesUpdated(pqomResult, purchases);
                } else {
                    ResponseListener responseListener = (ResponseListener) secondArg;
                    n_2 pqres = (n_2) purchasesResult.result;
                    zzaf si_req = zzaf.zzk();
                    ((OwnedPurchasesListener) responseListener).OnPurchasesUpdated(pqres, si_req);
                }
                return null;
            }
            case 3: {
                f variant2 = client;
                ProductDetailsRequest productDetailsRequest = (ProductDetailsRequest) firstArg;
                u_2 productdetailsresponselistener = (u_2) secondArg;
                variant2.getClass();
                // Holds details from every batch that completed; after a later failure they are
                // still delivered together with the error code.
                ArrayList arraylist5 = new ArrayList();
                String skuType2 = productDetailsRequest.getSkuType();
                List<ProductRequestItem> products = productDetailsRequest.products;
                int productCount = products.size();
                int responseCode;
                String message = "";
                int startIndex = 0;
                while (true) {
                    // Running past the last product, including an empty product list on the first
                    // pass, is the only way to finish with code 0 and an empty message.
                    if (startIndex >= productCount) {
                        responseCode = 0;
                        break;
                    }
                    // products are queried in batches of 20
                    int nextIndex = startIndex + 20;
                    // Clamps the batch end to the list size: for 45 products the batches are
                    // [0,20), [20,40) and [40,45).
                    int endIndex = nextIndex > productCount ? productCount : nextIndex;
                    ArrayList<ProductRequestItem> arraylist4 = new ArrayList<>(products.subList(startIndex, endIndex));
                    ArrayList<String> arraylist6 = new ArrayList<>();
                    for (ProductRequestItem request : arraylist4) {
                        arraylist6.add(request.productId);
                    }
                    Bundle bundle1 = new Bundle();
                    // This bundle carries only the current batch's product ids.
                    bundle1.putStringArrayList("ITEM_ID_LIST", arraylist6);
                    bundle1.putString("playBillingLibraryVersion", variant2.libraryVersion);
                    // Every labeled break out of this block falls through to responseCode 6. Plain
                    // breaks leave the while loop directly and keep whatever code they set.
                    failed:
                    {
                        Bundle productDetailsBundle;
                        try {
                            zzm service2 = variant2.service;
                            String pkg = variant2.context.getPackageName();
                            // Version 20 when subscriptionsUpdateSupported is set, otherwise 17.
                            int apiVersion = true != variant2.subscriptionsUpdateSupported ? 17 : 20;
                            String libraryVersion = variant2.libraryVersion;
                            if (TextUtils.isEmpty(null)) {
                                // result is not used
                                variant2.context.getPackageName();
                            }
                            Bundle extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                            extraParams.putBoolean("enablePendingPurchases", true);
                            extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                            ArrayList<String> offerTokens = new ArrayList<>();
                            ArrayList<String> docIdList = new ArrayList<>();
                            boolean isOfferTokenAdded = false;
                            boolean isFirstParty = false;
                            int listSize = arraylist4.size();
                            for (int requestIndex = 0; requestIndex < listSize; requestIndex++) {
                                ProductRequestItem mItem = (ProductRequestItem) arraylist4.get(requestIndex);
                                offerTokens.add(null);
                                isOfferTokenAdded |= !TextUtils.isEmpty(null);
                                // Only items whose productType is exactly "first_party" add a
                                // docId entry, and that list is put into extraParams only when at
                                // least one item did.
                                if (mItem.productType.equals("first_party")) {
                                    isFirstParty = true;
                                    zzx.zzc(null,
                                            "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                    docIdList.add(null);
                                }
                            }
                            if (isOfferTokenAdded) {
                                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                            }
                            if (!docIdList.isEmpty()) {
                                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIdList);
                            }
                            String accountName = null;
                            if (isFirstParty && !TextUtils.isEmpty(null)) {
                                extraParams.putString("accountName", accountName);
                            }
                            productDetailsBundle = service2.zzl(apiVersion, pkg, skuType2, bundle1, extraParams);
                        } catch (Exception e) {
                            // Any exception while building or sending the request abandons the
                            // remaining batches with code 6 and a generic message.
                            zzb.zzl("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                            variant2.reporter.report(telemetry.ImageTypeParser.buildEvent(43, 7, BillingResults.ERROR));
                            message = "An internal error occurred.";
                            break failed;
                        }
                        // A null bundle stops the query with code 4, keeping details from earlier
                        // batches.
                        if (productDetailsBundle == null) {
                            zzb.zzk("BillingClient", "queryProductDetailsAsync got empty product details response.");
                            variant2.reporter.report(telemetry.ImageTypeParser.buildEvent(44, 7, BillingResults.ITEM_UNAVAILABLE));
                            message = "Item is unavailable for purchase.";
                            responseCode = 4;
                            break;
                        }
                        // When DETAILS_LIST is present and non-null, every entry is parsed and the
                        // next batch starts; when it is present but null, the result is code 4.
                        if (productDetailsBundle.containsKey("DETAILS_LIST")) {
                            ArrayList<String> detailsList = productDetailsBundle.getStringArrayList("DETAILS_LIST");
                            if (detailsList != null) {
                                for (int j2 = 0; j2 < detailsList.size(); j2++) {
                                    String productDetailsJson = detailsList.get(j2);
                                    t_2 productDetails;
                                    try {
                                        productDetails = new t_2(productDetailsJson);
                                    } catch (JSONException e) {
                                        zzb.zzl("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                        variant2.reporter.report(telemetry.ImageTypeParser.buildEvent(47, 7, BillingResults.createResult(6, "Error trying to decode SkuDetails.")));
                                        message = "Error trying to decode SkuDetails.";
                                        // One bad JSON entry ends the query with code 6; entries
                                        // already parsed from this batch stay in arraylist5.
                                        break failed;
                                    }
                                    zzb.zzj("BillingClient", "Got product details: ".concat(productDetails.toString()));
                                    arraylist5.add(productDetails);
                                }
                                // Advances by the unclamped nextIndex; on the last batch it
                                // reaches or passes productCount (for 45 products, 60), which ends
                                // the loop.
                                startIndex = nextIndex;
                                message = "";
                                continue;
                            }
                            zzb.zzk("BillingClient", "queryProductDetailsAsync got null response list");
                            variant2.reporter.report(telemetry.ImageTypeParser.buildEvent(46, 7, BillingResults.ITEM_UNAVAILABLE));
                            message = "Item is unavailable for purchase.";
                            responseCode = 4;
                            break;
                        }
                        // Without DETAILS_LIST the response code decides. A non-zero code is
                        // passed through with its message, while code 0 with no list falls out of
                        // the block and becomes code 6.
                        responseCode = zzb.zzb(productDetailsBundle, "BillingClient");
                        message = zzb.zzg(productDetailsBundle, "BillingClient");
                        if (responseCode != 0) {
                            zzb.zzk("BillingClient", (new StringBuilder()).append("getSkuDetails() failed for queryProductDetailsAsync. Response code: ").append(responseCode).toString());
                            variant2.reporter.report(telemetry.ImageTypeParser.buildEvent(23, 7, BillingResults.createResult(responseCode, message)));
                            break;
                        }
                        zzb.zzk("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        variant2.reporter.report(telemetry.ImageTypeParser.buildEvent(45, 7, BillingResults.createResult(6, message)));
                    }
                    responseCode = 6;
                    break;
                }
                // Called once with the final code, the final message and all details collected,
                // however the loop ended.
                productdetailsresponselistener.a(BillingResults.createResult(responseCode, message), arraylist5);
                return null;
            }
            default: {
                f consumer = client;
                AndroidEventLogger tokenHolder = (AndroidEventLogger) firstArg;
                // The token to consume is the tag field of the AndroidEventLogger argument.
                String purchaseToken = tokenHolder.getTag();
                try {
                    zzb.zzj("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    int consumeResponse;
                    String consumeMessage;
                    // Extended mode calls zze with version 9 and reads RESPONSE_CODE from the
                    // returned bundle; otherwise zza with version 3 returns the code directly and
                    // the message stays empty.
                    if (consumer.extendedQueryEnabled) {
                        zzm service = consumer.service;
                        String packageName = consumer.context.getPackageName();
                        boolean extended = consumer.extendedQueryEnabled;
                        String libraryVersion = consumer.libraryVersion;
                        Bundle extraParams = new Bundle();
                        // extended was read from the same flag that chose this branch, so the
                        // library version is always included here.
                        if (extended) {
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        }
                        Bundle consumeBundle = service.zze(9, packageName, purchaseToken, extraParams);
                        // A null bundle would throw here, and the catch below turns that into
                        // BillingResults.EXCEPTION.
                        consumeResponse = consumeBundle.getInt("RESPONSE_CODE");
                        consumeMessage = zzb.zzg(consumeBundle, "BillingClient");
                    } else {
                        consumeResponse = consumer.service.zza(3, consumer.context.getPackageName(), purchaseToken);
                        consumeMessage = "";
                    }
                    n_2 consumeResult = BillingResults.createResult(consumeResponse, consumeMessage);
                    // Only non-zero codes are reported as telemetry; onPurchaseConsumed receives
                    // the result either way.
                    if (consumeResponse == 0) {
                        zzb.zzj("BillingClient", "Successfully consumed purchase.");
                    } else {
                        zzb.zzk("BillingClient", "Error consuming purchase with token. Response code: " + consumeResponse);
                        consumer.reporter.report(telemetry.ImageTypeParser.buildEvent(23, 4, consumeResult));
                    }
                    BfSvrImplementation.onPurchaseConsumed(consumeResult, purchaseToken);
                } catch (Exception e) {
                    // Any exception from the service call or from reading its result reports
                    // BillingResults.EXCEPTION for the same token.
                    zzb.zzl("BillingClient", "Error consuming purchase!", e);
                    consumer.reporter.report(telemetry.ImageTypeParser.buildEvent(29, 4, BillingResults.EXCEPTION));
                    BfSvrImplementation.onPurchaseConsumed(BillingResults.EXCEPTION, purchaseToken);
                }
                return null;
            }
        }
    }
}
