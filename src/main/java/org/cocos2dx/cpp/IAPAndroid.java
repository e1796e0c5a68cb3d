/*
 * Bridges the game's native layer to Google Play Billing for one-time in-app products. The public
 * entry points init, refresh, purchase and appDestroyed post work to the main thread. There,
 * doInit builds and connects a BillingClient, doRefresh loads ProductDetails for each SKU into
 * _skusDetailsMap, and doPurchase launches the billing flow for a SKU found there, so a refresh
 * must complete before a purchase can do anything. Purchase updates reach the listener set in
 * doInit, which reports each completed purchase to native code as a serialized dictionary and then
 * consumes it; results and errors return through NativeUtils callbacks.
 */
package org.cocos2dx.cpp;

import app.strings.StringPool;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.qualedex.utils.NativeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class IAPAndroid {

   public static String TAG = "IAPAndroid";
   /**
    * Created lazily by getInstance, but the constructor is public, so other instances can exist
    * alongside this one.
    */
   public static IAPAndroid instance;
   /**
    * Null until doInit runs, and null again after appDestroyed or a service disconnect, which is
    * why canOperate and isNewClientNeeded test for null first.
    */
   public BillingClient _billingClient = null;
   /**
    * Maps store product IDs to internal IDs; its keys are the full product list that doRefresh
    * queries.
    */
   public Map<String, String> _skusToIdsMap = new HashMap<>();

   /**
    * Reverse of _skusToIdsMap, filled once in the constructor; if two SKUs shared an internal ID,
    * the one iterated later would win.
    */
   public Map<String, String> _idsToSkusMap = new HashMap<>();
   /**
    * Maps product IDs to details from successful refreshes; entries are added or replaced, never
    * removed.
    */
   public Map<String, ProductDetails> _skusDetailsMap = new HashMap<>();

   /**
    * SKU of the most recent purchase attempt; processPurchase sends this value as the ident of
    * every purchase it reports.
    */
   public String _lastPurchaseId = "";

   public IAPAndroid() {
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapcoins1", "coins_1");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapcoins2", "coins_2");
      this._skusToIdsMap.put(StringPool.get(149), "coins_3");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapcoins4", "coins_4");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapcoins5", "coins_5");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapspecialcoins1", "special_coins_1");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapspecialcoins2", "special_coins_2");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapspecialcoins3", "special_coins_3");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapspecialcoins4", "special_coins_4");
      this._skusToIdsMap.put("com.cyvivio.ramboat.iapspecialcoins5", "special_coins_5");
      this._skusToIdsMap.put("com.cyvivio.ramboat.pack1", "pack_1");
      this._skusToIdsMap.put("com.cyvivio.ramboat.pack2", "pack_2");
      this._skusToIdsMap.put("com.cyvivio.ramboat.pack3", "pack_3");
      this._skusToIdsMap.put("com.cyvivio.ramboat.pack4", "pack_4");
      this._skusToIdsMap.put("com.cyvivio.ramboat.pack5", "pack_5");
      this._skusToIdsMap.put("com.cyvivio.ramboat.thirdslot", "third_slot");
      this._skusToIdsMap.put("com.cyvivio.ramboat.fourthslot", "fourth_slot");
      this._skusToIdsMap.put("com.cyvivio.ramboat.doublecoin", "double_coin");
      this._skusToIdsMap.put("com.cyvivio.ramboat.joker", "joker");
      // Built only after all forward entries exist, so the reverse map covers each of them.
      Iterator<Entry<String, String>> iterator = this._skusToIdsMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry<String, String> entry = iterator.next();
         this._idsToSkusMap.put(entry.getValue(), entry.getKey());
      }

      Log.i(TAG, "Created");
   }

   /**
    * Consumption is only attempted for a PURCHASED purchase with a ready client, so pending
    * purchases are left alone; the consume result is not examined.
    */
   private void ConsumePurchase(Purchase purchase) {
      Log.i(TAG, "Consume purchase");
      if (this.canOperate() &&  purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
         ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
         this._billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String purchaseToken) {
            }
         });
      }

   }

   /**
    * The static run*, check* and accessor helpers only forward to private instance members; the
    * Runnables posted by the public methods call through them.
    */
   public static void runRefresh(IAPAndroid iap) {
      iap.doRefresh();
   }

   public static void runInit(IAPAndroid iap) {
      iap.doInit();
   }

   public static void runAppDestroyed(IAPAndroid iap) {
      iap.doAppDestroyed();
   }

   /**
    * Ready means connected; every billing call below is gated on this check.
    */
   private boolean canOperate() {
      return this._billingClient != null && this._billingClient.isReady();
   }

   /**
    * Across the four connection states, only DISCONNECTED passes: a CLOSED client cannot
    * reconnect, and CONNECTING or CONNECTED would mean a second start.
    */
   private boolean canStartConnection() {
      return this._billingClient != null && this._billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED && this._billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTING && this._billingClient.getConnectionState() != BillingClient.ConnectionState.CLOSED;
   }

   public static void runPurchase(IAPAndroid iap, String sku) {
      iap.doPurchase(sku);
   }

   public static BillingClient getBillingClient(IAPAndroid iap) {
      return iap._billingClient;
   }

   public static String getLastPurchaseId(IAPAndroid iap) {
      return iap._lastPurchaseId;
   }

   public static Map getSkusDetailsMap(IAPAndroid iap) {
      return iap._skusDetailsMap;
   }

   /**
    * For example, response code 6 with debug message "msg" gives "Products request error code: 6
    * --- msg".
    */
   private String getErrorFromResult(BillingResult result) {
      return "Products request error code: " + result.getResponseCode() + " --- " + result.getDebugMessage();
   }

   /**
    * Creates the instance on the first call and returns that same one afterwards.
    */
   public static IAPAndroid getInstance() {
      if (instance == null) {
         instance = new IAPAndroid();
      }

      return instance;
   }

   private String getOperateError(String operation) {
      return "BillingClient cannot operate at this moment (" + operation + ")";
   }

   public static Map getSkusToIdsMap(IAPAndroid iap) {
      return iap._skusToIdsMap;
   }

   public static void consumePurchaseAccess(IAPAndroid iap, Purchase purchase) {
      iap.ConsumePurchase(purchase);
   }

   private boolean isActivityAlive() {
      // Assumes NativeUtils.getActivity returns an activity; a null there would throw here.
      return !NativeUtils.getActivity().isDestroyed();
   }

   private boolean isNewClientNeeded() {
      // A new client is built when there is none, or when the old one is DISCONNECTED or CLOSED; a
      // freshly built client starts DISCONNECTED, which canStartConnection then accepts.
      return this._billingClient == null || this._billingClient.getConnectionState() == BillingClient.ConnectionState.CLOSED || this._billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED;
   }

   public static boolean checkCanOperate(IAPAndroid iap) {
      return iap.canOperate();
   }

   public static String buildErrorFromResult(IAPAndroid iap, BillingResult result) {
      return iap.getErrorFromResult(result);
   }

   public static boolean checkActivityAlive(IAPAndroid iap) {
      return iap.isActivityAlive();
   }

   /**
    * Ends the connection and drops the client; a later init builds a new one because
    * isNewClientNeeded then sees null.
    */
   private void doAppDestroyed() {
      if (this._billingClient != null) {
         this._billingClient.endConnection();
      }

      this._billingClient = null;
   }

   /**
    * When the client is already CONNECTING or CONNECTED, it only logs, and native code gets no
    * initialized callback from this call.
    */
   private void doInit() {
      if (this.isNewClientNeeded()) {
         // Pending one-time purchases are enabled on the builder; such purchases reach
         // processPurchase in a non-PURCHASED state and are skipped there.
         this._billingClient = BillingClient.newBuilder(NativeUtils.getActivity()).setListener(new PurchasesUpdatedListener() {
            public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
               Iterator<Purchase> iterator;
               // An OK result with a null purchase list falls to the else branch and is reported
               // with the generic error text from getErrorFromResult.
               if (result.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                  iterator = purchases.iterator();

                  while(iterator.hasNext()) {
                     Purchase purchase = iterator.next();
                     IAPAndroid.this.processPurchase(purchase, result);
                  }
               } else {
                  if (result.getResponseCode() == BillingResponseCode.USER_CANCELED) {
                     Log.i(IAPAndroid.TAG, "UserCancelled");
                     NativeUtils.javaIAPDidOnProductRequestFailure("User cancelled purchase");
                     return;
                  }

                  if (result.getResponseCode() == BillingResponseCode.ITEM_ALREADY_OWNED) {
                     NativeUtils.javaIAPDidOnProductRequestFailure("Item already owned");
                     // doRefresh only reloads product details; it does not query or consume the
                     // owned purchase.
                     IAPAndroid.this.doRefresh();
                     return;
                  }

                  NativeUtils.javaIAPDidOnProductRequestFailure(IAPAndroid.this.getErrorFromResult(result));
               }

            }
         }).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
      }

      if (this.canStartConnection()) {
         try {
            this._billingClient.startConnection(new BillingClientStateListener() {
               public void onBillingServiceDisconnected() {
                  Log.i(IAPAndroid.TAG, "Service disconnected");
                  // Dropping the client makes the next init build a new one; nothing here
                  // reconnects automatically.
                  IAPAndroid.this._billingClient = null;
               }

               public void onBillingSetupFinished(BillingResult result) {
                  if (result.getResponseCode() == BillingResponseCode.OK) {
                     Log.i(IAPAndroid.TAG, "Service initialized");
                     // Native code learns here that billing is ready; purchases still need a
                     // refresh to load product details first.
                     NativeUtils.javaIAPDidOnInitialized(true);
                  } else {
                     Log.e(IAPAndroid.TAG, "Billing Service setup error: " + IAPAndroid.this.getErrorFromResult(result));
                     NativeUtils.javaIAPDidOnInitialized(false);
                  }

               }
            });
         } catch (IllegalStateException e) {
            // startConnection threw IllegalStateException, and this is reported to native code as
            // a failed init.
            Log.i(TAG, "Init on initialized");
            NativeUtils.javaIAPDidOnInitialized(false);
         }
      } else {
         Log.i(TAG, "Init can't start connection");
      }

   }

   private void doPurchase(String sku) {
      if (this.canOperate()) {
         // Recorded before the details lookup, so even a SKU with no loaded details replaces the
         // last purchase ID.
         this._lastPurchaseId = sku;
         ProductDetails productDetails = this._skusDetailsMap.get(sku);
         // With no details, because refresh has not loaded this SKU, nothing is launched and no
         // failure is reported.
         if (productDetails != null) {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
            // The returned result is not examined; the outcome arrives at the
            // PurchasesUpdatedListener set in doInit.
            this._billingClient.launchBillingFlow(NativeUtils.getActivity(), flowParams);
         }

      } else {
         ValueMap map = new ValueMap();
         map.put("ident", new Value(sku));
         map.put("transactionId", new Value(""));
         map.put("receipt", new Value(""));
         map.put("receiptSignature", new Value(""));
         NativeUtils.javaIAPDidOnProductRequestFailure(this.getOperateError("purchase"));
      }
   }

   private void doRefresh() {
      if (this.canOperate()) {
         List<QueryProductDetailsParams.Product> params = new ArrayList<>();
         Iterator<String> iterator = this._skusToIdsMap.keySet().iterator();

         while(iterator.hasNext()) {
            String sku = iterator.next();
            // Every SKU is queried as a one-time "inapp" product within one request.
            params.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType("inapp").build());
         }

         QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(params).build();
         this._billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
               int responseCode = result.getResponseCode();
               String debugMessage = result.getDebugMessage();
               Log.i(IAPAndroid.TAG, String.format("onProductDetailsResponse: %d %s", responseCode, debugMessage));
               Iterator<ProductDetails> iterator;
               // Details are stored by product ID; products the store omits keep any earlier
               // entry, and success sends no callback to native code.
               if (responseCode == BillingResponseCode.OK &&  productDetailsList != null) {
                  iterator = productDetailsList.iterator();

                  while(iterator.hasNext()) {
                     ProductDetails productDetails = iterator.next();
                     // The static accessor returns the same map as _skusDetailsMap.
                     Map skusDetailsMap = IAPAndroid.getSkusDetailsMap(IAPAndroid.this);
                     skusDetailsMap.put(productDetails.getProductId(), productDetails);
                  }
               } else {
                  NativeUtils.javaIAPDidOnProductRequestFailure("Could not retrieve products");
               }

            }
         });
      } else {
         NativeUtils.javaIAPDidOnProductRequestFailure(this.getOperateError("refresh"));
      }
   }

   public static void processPurchaseResult(IAPAndroid iap, Purchase purchase, BillingResult result) {
      iap.processPurchase(purchase, result);
   }

   private void processPurchase(Purchase purchase, BillingResult result) {
      Log.i(TAG, "Process purchase");
      // Purchases in any other state stop here and are neither reported nor consumed.
      if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
         Log.i(TAG, "Purchase not completed yet");
         return;
      }

      ValueMap map = new ValueMap();
      map.put("ident", new Value(this._lastPurchaseId));
      String transactionId = purchase.getPurchaseToken();
      map.put("transactionId", new Value(transactionId));
      map.put("receipt", new Value(purchase.getOriginalJson()));
      map.put("receiptSignature", new Value(purchase.getSignature()));
      // Success is reported before the consume call, so native code receives the receipt whatever
      // the consume result is.
      NativeUtils.javaIAPDidOnSuccess(Value.serializeValueMap(map));
      this.ConsumePurchase(purchase);
   }

   public void appDestroyed() {
      // Each public entry point only posts to the main thread, so the call returns before the
      // billing work runs.
      NativeUtils.executeOnMainThread(new Runnable() {
         public void run() {
            IAPAndroid.runAppDestroyed(IAPAndroid.this);
         }
      });
   }

   public void init() {
      Log.i(TAG, "Init");
      NativeUtils.executeOnMainThread(new Runnable() {
         public void run() {
            IAPAndroid.runInit(IAPAndroid.this);
         }
      });
   }

   public void purchase(final String sku) {
      Log.i(TAG, "Purchase");
      NativeUtils.executeOnMainThread(new Runnable() {
         public void run() {
            IAPAndroid.runPurchase(IAPAndroid.this, sku);
         }
      });
   }

   public void refresh() {
      Log.i(TAG, "Refresh");
      NativeUtils.executeOnMainThread(new Runnable() {
         public void run() {
            IAPAndroid.runRefresh(IAPAndroid.this);
         }
      });
   }
}
