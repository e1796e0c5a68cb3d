/*
 * Drives IAPAndroid as the game would (init, refresh, purchase, teardown) against BillingClient
 * and checks the calls NativeGame received. Each test resets the singleton so getInstance builds a
 * fresh helper. BillingClient answers on the main looper, so each step is followed by idle()
 * before asserting.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;

import nativegame.GameTest;
import nativegame.NativeGame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class IAPAndroidTest extends GameTest {

    private static final String SKU = "com.cyvivio.ramboat.pack1";
    private IAPAndroid iap;

    @Before
    public void newProcess() {
        // Clearing the singleton makes getInstance build a new helper, so no client or product map
        // carries over from an earlier test.
        IAPAndroid.instance = null;
        iap = IAPAndroid.getInstance();
    }

    @After
    public void unpaid() {
        // paid is static on BillingClient, so it must be reset or later tests would see purchases
        // go through.
        BillingClient.paid = false;
    }

    /**
     * Brings the helper to the state a purchase needs: connected and with product details loaded.
     * The init notification is then cleared so tests assert only on what follows.
     */
    private void initAndRefresh() {
        iap.init();
        // BillingClient moves to CONNECTED only when its posted callback runs, so the looper is
        // drained before refresh.
        idle();
        iap.refresh();
        idle();
        NativeGame.received.clear();
    }

    @Test
    public void initTellsTheGameAndRefreshFetchesEveryProduct() {
        iap.init();
        idle();
        assertEquals(asList(asList("javaIAPDidOnInitialized", true)), NativeGame.received);
        iap.refresh();
        idle();
        // BillingClient returns details for each id queried, so the map holds one entry per id in
        // _skusToIdsMap, which is 19.
        assertEquals(19, iap._skusDetailsMap.size());
        assertEquals(iap._skusToIdsMap.keySet(), iap._skusDetailsMap.keySet());
    }

    @Test
    public void anUnpaidPurchaseIsCancelled() {
        initAndRefresh();
        // paid is false, so BillingClient answers USER_CANCELED. The game gets IAPAndroid's own
        // message, spelled differently from BillingClient's "User canceled".
        iap.purchase(SKU);
        idle();
        assertEquals(asList(asList("javaIAPDidOnProductRequestFailure", "User cancelled purchase")), NativeGame.received);
    }

    @Test
    public void aPaidPurchaseReachesTheGameAndIsConsumed() {
        BillingClient.paid = true;
        initAndRefresh();
        iap.purchase(SKU);
        idle();
        List<Object> success = NativeGame.received.get(0);
        assertEquals("javaIAPDidOnSuccess", success.get(0));
        // The success payload is a plist dict holding the product id, the token "token.<sku>" as
        // transaction id, the receipt JSON and its signature.
        String plist = (String) success.get(1);
        assertTrue(plist, plist.startsWith("<dict>") && plist.endsWith("</dict>"));
        assertTrue(plist, plist.contains("<key>ident</key><string>" + SKU + "</string>"));
        assertTrue(plist, plist.contains("<key>transactionId</key><string>token." + SKU + "</string>"));
        assertTrue(plist, plist.contains("<key>receipt</key><string>{\"productId\":\"" + SKU + "\""));
        assertTrue(plist, plist.contains("<key>receiptSignature</key><string>"));

        // A second purchase of the same product succeeds only because the first was consumed;
        // otherwise the owned set would answer ITEM_ALREADY_OWNED.
        iap.purchase(SKU);
        idle();
        assertEquals(asList("javaIAPDidOnSuccess", "javaIAPDidOnSuccess"), NativeGame.names());
    }

    @Test
    public void anOwnedProductFailsAndRefreshes() {
        BillingClient.paid = true;
        initAndRefresh();
        iap.purchase(SKU);
        // Both launches run before the looper, so the second finds the first token still owned,
        // before any consume.
        iap.purchase(SKU);
        // Emptying the map lets the last assertion show that the already-owned failure triggered a
        // refresh that refilled all 19.
        iap._skusDetailsMap.clear();
        idle();
        // Entry 0 is the first purchase's success.
        assertEquals(asList("javaIAPDidOnProductRequestFailure", "Item already owned"), NativeGame.received.get(1));
        assertEquals(19, iap._skusDetailsMap.size());
    }

    @Test
    public void nothingOperatesBeforeInit() {
        // Without init both calls fail at once, with no idle needed, and each message names the
        // operation.
        iap.purchase(SKU);
        iap.refresh();
        assertEquals(asList(
                asList("javaIAPDidOnProductRequestFailure", "BillingClient cannot operate at this moment (purchase)"),
                asList("javaIAPDidOnProductRequestFailure", "BillingClient cannot operate at this moment (refresh)")),
                NativeGame.received);
    }

    @Test
    public void appDestroyedEndsTheConnectionAndInitMakesANewClient() {
        iap.init();
        idle();
        BillingClient first = iap._billingClient;
        iap.appDestroyed();
        // 3 is ConnectionState.CLOSED, set by endConnection.
        assertEquals(3, first.getConnectionState());
        assertNull(iap._billingClient);
        iap.init();
        idle();
        // init after appDestroyed builds a new client instead of reusing the closed one, and that
        // client connects once the looper runs.
        assertNotSame(first, iap._billingClient);
        assertTrue(iap._billingClient.isReady());
    }
}
