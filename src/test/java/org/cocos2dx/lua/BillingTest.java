/*
 * Robolectric tests that drive the Play Billing path of AppActivity and GooglePayManager against
 * the stubbed BillingClient. Results are read from two places: the Lua calls printed to standard
 * output, which the LuaOutput rule captures, and the messages logged under the BillingClient tag.
 * Before each test, setUp clears the stub's recorded purchases and the managers' static fields,
 * then builds a fresh activity. Helpers connect in script mode and buy a product by reflection.
 * Timing rules, such as the two-second consume and the five-second history retry, are pinned down
 * by asserting between lua.pass calls, which move the main looper clock.
 */
package org.cocos2dx.lua;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * The exact argument the product-info Lua callback must receive: each of the ten ids, a colon,
     * its price and a semicolon, in the same order as the price queries are logged.
     */
    private static final String CATALOG = "pack1:$1.99;pack2:$4.99;pack3:$9.99;noad:$2.99;coin1:$0.99;"
            + "coin2:$1.99;coin3:$4.99;coin4:$9.99;coin5:$19.99;coin_sale1:$0.99;";

    /**
     * The rule swaps System.out for a buffer around each test, so lua.text() holds only this
     * test's Lua calls.
     */
    @Rule
    public LuaOutput lua = new LuaOutput();
    private ActivityController<AppActivity> controller;

    @Before
    public void setUp() {
        // Static state can outlive an activity between tests, so it is reset before a new activity
        // is built; otherwise a purchase recorded in one test could end another test's flow.
        BillingClient.reset();
        for (GooglePayManager.ObjString product : GooglePayManager.m_sProductArr) {
            // Product values are blanked so that prices from an earlier test cannot show up in
            // getAllProductInfo.
            product.value = "";
        }
        GooglePayManager.m_nIsGetProductByScript = 0;
        GooglePayManager.m_sBuyNoAd = "0";
        AppActivity.m_isCanShow = false;
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private List<String> logs(String prefix) {
        // Returns only the BillingClient messages that start with prefix, so a test can count
        // calls of one kind, e.g. consumeAsync.
        return ShadowLog.getLogsForTag("BillingClient").stream()
                .map(log -> log.msg).filter(msg -> msg.startsWith(prefix)).collect(toList());
    }

    private void connectForScript() {
        // Argument 1 is the mode that connects without a price query, as
        // scriptModeConnectsWithoutAskingForPrices checks; the 200 ms let the posted setup
        // callback and the work after it run.
        AppActivity.dispatchInitBilling(1);
        lua.pass(200);
    }

    private void buy(String productId) throws Exception {
        // Callback 8 gets the start result (0 launched, 2 unknown product) and callback 9 gets the
        // outcome (1 canceled, 0 paid, 3 pending), as the tests below assert.
        AppActivity.setStartGoogleCallFunc(8);
        AppActivity.setPayCallFunc(9);
        // payWares is private, so it is reached by reflection, and its receiver is null because it
        // is static.
        Method payWares = AppActivity.class.getDeclaredMethod("payWares", String.class);
        payWares.setAccessible(true);
        payWares.invoke(null, productId);
        lua.pass(100);
    }

    @Test
    public void productListReachesLuaOnceAndTurnsOnPauseNotices() {
        AppActivity.setProductInfoCallFunc(7);
        lua.pass(100);
        // After 100 ms the client is ready but no price query is logged yet, so the query must
        // come only within the next 50 ms.
        assertEquals("1", GooglePayManager.billingClientIsReady());
        assertTrue(logs("queryProductDetailsAsync").isEmpty());

        lua.pass(50);
        // Each message yields the text between '[' and '/', e.g. pack1 from
        // "queryProductDetailsAsync [pack1/…". Ten messages in catalog order mean ten separate
        // queries.
        List<String> ids = logs("queryProductDetailsAsync").stream()
                .map(msg -> msg.substring(msg.indexOf('[') + 1, msg.indexOf('/'))).collect(toList());
        assertEquals(List.of("pack1", "pack2", "pack3", "noad", "coin1", "coin2", "coin3", "coin4", "coin5",
                "coin_sale1"), ids);
        String call = "lua function 7(\"" + CATALOG + "\")\nlua release 7";
        assertTrue(lua.text().contains(call));
        // The first and last index of the call are equal only if callback 7 was called exactly
        // once.
        assertEquals(lua.text().indexOf("lua function 7("), lua.text().lastIndexOf("lua function 7("));

        // Once the product list has arrived, a pause and resume must send "0" and then "1" to
        // g_NativeGlobalEnterinFunc.
        controller.pause().resume();
        lua.pass(0);
        assertTrue(lua.text().contains("lua g_NativeGlobalEnterinFunc(\"0\")\nlua g_NativeGlobalEnterinFunc(\"1\")"));
    }

    @Test
    public void scriptModeConnectsWithoutAskingForPrices() {
        connectForScript();

        assertEquals("1", GooglePayManager.billingClientIsReady());
        assertTrue(logs("queryProductDetailsAsync").isEmpty());
        // With no price query, the values stay as setUp blanked them, so every id is followed by
        // an empty price.
        assertEquals("pack1:;pack2:;pack3:;noad:;coin1:;coin2:;coin3:;coin4:;coin5:;coin_sale1:;",
                GooglePayManager.getAllProductInfo());
    }

    @Test
    public void purchaseLaunchesAndEndsCancelledWhenNothingIsPaid() throws Exception {
        connectForScript();
        buy("coin1");

        // With no recorded purchase, the stub ends the flow canceled: callback 8 gets "0", then
        // callback 9 gets "1".
        assertTrue(lua.text().contains("lua function 8(\"0\")\nlua release 8\nlua function 9(\"1\")\nlua release 9"));
        assertEquals("0", GooglePayManager.getStarGoogleResult());
    }

    @Test
    public void unknownProductAnswers2AndLaunchesNothing() throws Exception {
        connectForScript();
        buy("coin9");

        // coin9 is not among the products, so the start result is "2" and no flow is launched or
        // finished.
        assertTrue(lua.text().contains("lua function 8(\"2\")"));
        assertEquals("2", GooglePayManager.getStarGoogleResult());
        assertTrue(logs("launchBillingFlow").isEmpty());
        assertFalse(lua.text().contains("lua function 9("));
    }

    @Test
    public void purchasedIsConsumedTwoSecondsLaterAndPendingIsNot() throws Exception {
        connectForScript();
        BillingClient.recordPurchase("coin1", "t1", Purchase.PurchaseState.PURCHASED);
        buy("coin1");
        assertTrue(lua.text().contains("lua function 9(\"0\")"));
        // A PURCHASED item is not consumed yet at 1800 ms; exactly one consume of token t1 is
        // logged once 2000 ms have passed.
        lua.pass(1800);
        assertTrue(logs("consumeAsync").isEmpty());
        lua.pass(200);
        assertEquals(List.of("consumeAsync token=t1 -> 0 "), logs("consumeAsync"));

        BillingClient.recordPurchase("coin2", "t2", Purchase.PurchaseState.PENDING);
        buy("coin2");
        assertTrue(lua.text().contains("lua function 9(\"3\")"));
        // A PENDING purchase gets "3" and is never consumed: 3 s later the count is still the
        // single coin1 consume.
        lua.pass(3000);
        assertEquals(1, logs("consumeAsync").size());
    }

    @Test
    public void failedConsumeIsRetriedThroughHistoryFiveSecondsLater() throws Exception {
        connectForScript();
        BillingClient.recordPurchase("coin1", "t1", Purchase.PurchaseState.PURCHASED);
        BillingClient.failNextConsume();
        buy("coin1");
        lua.pass(2000);
        assertEquals(List.of("consumeAsync token=t1 -> 6 Server error, please try again"), logs("consumeAsync"));

        // One history query is logged before the retry. The second one appears only at 5000 ms
        // after the failed consume, and the history record t1 is then consumed with code 0.
        lua.pass(4800);
        assertEquals(1, logs("queryPurchaseHistoryAsync").size());
        lua.pass(200);
        assertEquals(2, logs("queryPurchaseHistoryAsync").size());
        assertEquals("consumeAsync token=t1 -> 0 ", logs("consumeAsync").get(1));
    }

    @Test
    public void purchasedNoadIsRestoredOnConnection() {
        // The PURCHASED noad record exists before connecting, so the connection sets the no-ad
        // flag to "1" and consumes token tn.
        BillingClient.recordPurchase("noad", "tn", Purchase.PurchaseState.PURCHASED);
        connectForScript();
        assertEquals("1", AppActivity.getBuyNoad());
        assertEquals(List.of("consumeAsync token=tn -> 0 "), logs("consumeAsync"));

        // A history callback set after the connection still gets "1" within 100 ms and is then
        // released.
        AppActivity.setQueryHistFunc(10);
        lua.pass(100);
        assertTrue(lua.text().contains("lua function 10(\"1\")\nlua release 10"));
    }

    @Test
    public void withoutPurchaseNoadStaysOffAndHistoryCallbackIsNotCalled() {
        connectForScript();
        AppActivity.setQueryHistFunc(10);
        lua.pass(100);

        // Without a purchase, the flag stays "0" and the history callback 10 is never called.
        assertEquals("0", AppActivity.getBuyNoad());
        assertFalse(lua.text().contains("lua function 10("));
    }
}
