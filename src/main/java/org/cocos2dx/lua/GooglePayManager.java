/*
 * Connects Google Play Billing to Lua scripts through static state shared by every callback. Lua
 * passes in integer function handles, and Java stores each one in a field. When a billing result
 * arrives, toLuaFunCStatic calls the handle and then releases it on the GL thread, and the field
 * is reset to -1. The usual order is initGPManager, then initBillingData, which builds the client
 * and connects. A successful connection starts a price fetch that queries one product per async
 * call and chains through m_nAddProductCount. It also consumes purchases found in history.
 * payWares launches a purchase, and its result comes back through the client's
 * PurchasesUpdatedListener.
 */
package org.cocos2dx.lua;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.Tools.MyTools;
import org.json.JSONException;

public class GooglePayManager {
    private static String TAG = "GooglePayManager";
    /**
     * Activity used as the billing context and to post work to the GL thread. It is set by
     * initGPManager, and several entry points return quietly while it is null.
     */
    public static AppActivity instance = null;
    public static BillingClient billingClient = null;
    /**
     * Created when the class loads, so it is bound to the looper of the thread that first loads
     * this class. It carries the delayed consume calls.
     */
    public static Handler handler = new Handler();
    /**
     * Carries the short delay between a successful billing connection and the start of the price
     * fetch chain.
     */
    public static Handler getInfoHandler = new Handler();
    private static volatile GooglePayManager m_instance = null;
    /**
     * Consume modes. consumeDelay lets a failed consume schedule one history re-scan, while
     * consumeImmediately lets it fail without retry.
     */
    public static int consumeImmediately = 0;
    public static int consumeDelay = 1;
    //三方支付回调方法
    public static int m_nThirdPayCallFunC = -1;
    //商品列表回调方法
    public static int m_nWareListCallFunC = -1;
    //启动支付返回
    public static String m_nStartGooglePayCode = "-1";
    /**
     * Receives the launch code from payWares. "0" means the flow was launched, "1" means the
     * launch was refused, "2" means no product details came back and "3" means the details query
     * failed. The same code is kept in m_nStartGooglePayCode so Lua can poll it.
     */
    public static int m_nStartGoogleFunc = -1;
    //补单回调方法
    public static int m_nBuDanCallFunC = -1;
    /**
     * Index into the product id list of the next product to price. Each priced response advances
     * it by one.
     */
    public static int m_nAddProductCount = 0;
    /**
     * Number of slots scanned in m_sProductArr. It must not exceed the array's ten entries.
     */
    public static int m_nProductTotalNum = 10;
    public static String m_sProductInfo = "";
    public static int m_nGetProductState = 0;
    /**
     * Set to 1 when scripts request product data themselves. While it is set, the automatic price
     * chain does not run.
     */
    public static int m_nIsGetProductByScript = 0;
    /**
     * Becomes "1" when a purchased "noad" item is found in history while the resume ad option is
     * on. Lua reads it through getBuyNoad.
     */
    public static String m_sBuyNoAd = "0";
    //查询历史回调
    public static int m_nQueryPayCallFunC = -1;
    //商品id对应商品信息
    public static ObjString[] m_sProductArr = new ObjString[]{
            new ObjString("pack1", ""),
            new ObjString("pack2", ""),
            new ObjString("pack3", ""),
            new ObjString("noad", ""),
            new ObjString("coin1", ""),
            new ObjString("coin2", ""),
            new ObjString("coin3", ""),
            new ObjString("coin4", ""),
            new ObjString("coin5", ""),
            new ObjString("coin_sale1", "")};

    /**
     * The counters are static, so creating the singleton resets the shared price fetch progress.
     */
    private GooglePayManager(){
            resetProductData();
    }

    /**
     * Searches the first m_nProductTotalNum slots and writes the price into the first matching
     * key. An unknown id is ignored. For example, ("coin2", "1.99") fills the sixth slot.
     */
    public static void addProductInfoById(String _sProductId , String _sPrice){
        for(int idx=0;idx<m_nProductTotalNum;++idx){
            if(m_sProductArr[idx].key.equals(_sProductId)){
                m_sProductArr[idx].value = _sPrice;
                break;
            }
        }
    }

    /**
     * Returns without effect when there is no connected client. A successful consume response is
     * ignored. On a failure whose debug text matches the server error message, consumeDelay mode
     * schedules queryAndConsumePurchase after 5 seconds. That re-scan consumes with
     * consumeImmediately, so the retry happens at most one round.
     */
    private static void consumePuchase(final Purchase purchase ,final int mode) {
        if (billingClient == null)return;
        if (!billingClient.isReady()){return;}
        ConsumeParams consume = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(consume, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                    if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK){
                        String sError = billingResult.getDebugMessage();
                        // Only this debug text triggers a retry. Every other consume error is
                        // dropped.
                        if(sError.contains("Server error, please try again")){
                            if(mode == consumeDelay){
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        queryAndConsumePurchase();
                                    }
                                }, 5000);
                            }
                        }
                    }
                }
            });
    }

    /**
     * A positive mode marks product data as script driven, which turns off the automatic price
     * chain. Billing setup is skipped entirely in pay manager test mode.
     */
    public static void dispatchInitBilling(final int _nMode){
        if(_nMode > 0)
            m_nIsGetProductByScript = 1;

        if(!MyTools.getInstance().getIsPayMgrTest()){
            initBillingData();
        }
    }

    /**
     * Joins every slot as "key:value;". If only pack1 is priced at "0.99", the result starts
     * "pack1:0.99;pack2:;" and lists all ten keys.
     */
    public static String getAllProductInfo(){
        String sAllProductInfo = "";
        for (int idx = 0; idx < m_nProductTotalNum; ++idx) {
            sAllProductInfo += m_sProductArr[idx].key + ":" + m_sProductArr[idx].value + ";";
        }
        return sAllProductInfo;
    }

    /**
     * Double-checked locking on a volatile field, so concurrent first calls create only one
     * instance.
     */
    public static GooglePayManager getInstance() {
        if (m_instance == null) {
            synchronized (GooglePayManager.class) {
                if (m_instance == null) {
                    m_instance = new GooglePayManager();
                }
            }
        }
        return m_instance;
    }

    /**
     * Prices one product per call. The response handler advances m_nAddProductCount and calls this
     * method again while any slot is still empty. A non-OK response ends the chain where it
     * stands. The isGetAllProductInfo check can itself deliver the product list.
     */
    public static void getProductInfo() {
        if(m_nIsGetProductByScript > 0){
            return;
        }

        if(isGetAllProductInfo()){
            return;
        }
        if (instance == null)  return;
        if (billingClient == null) return;
        if (!billingClient.isReady())  return;

        String[] sArr = new String[]{
                "pack1",
                "pack2",
                "pack3",
                "noad",
                "coin1",
                "coin2",
                "coin3",
                "coin4",
                "coin5",
                "coin_sale1"
        };
        // m_nAddProductCount must be below the array length here. resetProductData sets it to 0
        // before the chain starts.
        final String productId = sArr[m_nAddProductCount];
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        skuList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .build());

        final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build();

        ProductDetailsResponseListener productDetailsResponseListener =new ProductDetailsResponseListener(){
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, List<ProductDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (ProductDetails skuDetails : skuDetailsList) {
                        boolean bContinueGetProduct = false;
                        // Products are queried as in-app type, whose details carry a one-time
                        // offer with a price already formatted for display.
                        String sPrice = skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();

                        if (m_nAddProductCount <= m_nProductTotalNum) {
                            m_sProductInfo += productId + ":" + sPrice + ";";
                            // The price is stored under the id that was requested, captured when
                            // this query was built, rather than under the id in the response.
                            addProductInfoById(productId, sPrice);
                        }

                        // When every slot is filled, the list goes to the pending Lua handle once
                        // and the handle is cleared. Otherwise the chain continues.
                        if(isGetAllProductInfo()){
                            String sAllProductInfo = getAllProductInfo();
                            if(m_nWareListCallFunC != -1) {
                                toLuaFunCStatic(m_nWareListCallFunC, sAllProductInfo);
                                m_nWareListCallFunC = -1;
                            }
                        }else{
                            bContinueGetProduct = true;
                        }
                        // The count advances before the recursive call, so the next query uses the
                        // next id. For example, after pack1 at index 0 is priced, the count
                        // becomes 1 and pack2 is queried.
                        ++m_nAddProductCount;
                        if(bContinueGetProduct){
                            getProductInfo();
                        }
                    }
                }
            }
        };
        billingClient.queryProductDetailsAsync(params, productDetailsResponseListener);
    }

    /**
     * Replaces any existing client with a new one bound to the activity, with pending purchases
     * enabled. Its listener sends m_nThirdPayCallFunC one of four codes: "0" purchased, "3"
     * pending, "1" cancelled by the user, or "2" any other error.
     */
    public static void initBillingClient(){
        if(instance == null){
            return;
        }
        billingClient = null;
                billingClient = BillingClient.newBuilder(instance)
                        .enablePendingPurchases()
                        .setListener(new PurchasesUpdatedListener() {
                            @Override
                            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                    for (Purchase purchase : purchases) {
                                        if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                                            // Consumption waits 2 seconds and uses consumeDelay
                                            // mode, so a server error gets one history re-scan.
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    consumePuchase(purchase, consumeDelay);
                                                }
                                            }, 2000);
                                            // Lua hears "0" right away, before the delayed consume
                                            // has run.
                                            toLuaFunCStatic(m_nThirdPayCallFunC,"0");
                                            m_nThirdPayCallFunC = -1;
                                        }else if(purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {//挂起
                                            toLuaFunCStatic(m_nThirdPayCallFunC,"3");
                                            m_nThirdPayCallFunC = -1;
                                        }
                                    }
                                }else if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {//交易取消
                                    toLuaFunCStatic(m_nThirdPayCallFunC,"1");
                                    m_nThirdPayCallFunC = -1;
                                }else {
                                    toLuaFunCStatic(m_nThirdPayCallFunC,"2");
                                    m_nThirdPayCallFunC = -1;
                                }
                            }
                        })
                        .build();
    }

    /**
     * The client must be built first, because startConnectGooglePlay returns when billingClient is
     * null.
     */
    public static void initBillingData(){
        initBillingClient();
        startConnectGooglePlay();
    }

    /**
     * Returns true only when every slot has a non-empty price. As a side effect, a true result
     * delivers the product list to any pending list handle and clears it.
     */
    public static boolean isGetAllProductInfo(){
        boolean  bIsGetAllProductInfo = true;
        for(int idx=0;idx<m_nProductTotalNum;++idx){
            if(m_sProductArr[idx].value.equals("")){
                bIsGetAllProductInfo = false;
                break;
            }
        }

        if(bIsGetAllProductInfo){
            String sAllProductInfo = getAllProductInfo();

            if(m_nWareListCallFunC != -1) {
                toLuaFunCStatic(m_nWareListCallFunC, sAllProductInfo);
                m_nWareListCallFunC = -1;
            }
        }
        return bIsGetAllProductInfo;
    }

    /**
     * Returns without calling m_nStartGoogleFunc when the activity or a connected client is
     * missing. Otherwise it fetches details for wareId and launches the purchase UI from the
     * response.
     */
    public static void payWares(String wareId) {
        if (instance == null) {
            return;
        }

        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            return;
        }
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        skuList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(wareId)
                .setProductType("inapp")
                .build());
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build();

        ProductDetailsResponseListener productDetailsResponseListener =new ProductDetailsResponseListener(){
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, List<ProductDetails> list) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // An OK response with an empty list yields code "2".
                        if (list.size() > 0) {
                            for(ProductDetails skuDetails:list){
                                List<BillingFlowParams.ProductDetailsParams>productDetailsParamsList = new ArrayList<>();
                                productDetailsParamsList.add(
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                .setProductDetails(skuDetails)
                                                .build());
                                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build();
                                // This result only reports whether the purchase UI started. The
                                // purchase outcome arrives later through the
                                // PurchasesUpdatedListener set in initBillingClient.
                                BillingResult responseCode = billingClient.launchBillingFlow(instance,billingFlowParams);
                                if (responseCode.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    m_nStartGooglePayCode = "0";
                                    toLuaFunCStatic(m_nStartGoogleFunc, "0");
                                    m_nStartGoogleFunc = -1;
                                }else{
                                    m_nStartGooglePayCode = "1";
                                    toLuaFunCStatic(m_nStartGoogleFunc, "1");
                                    m_nStartGoogleFunc = -1;
                                }
                            }

                        }else{
                            m_nStartGooglePayCode = "2";
                            toLuaFunCStatic(m_nStartGoogleFunc, "2");
                            m_nStartGoogleFunc = -1;
                        }
                } else {
                    m_nStartGooglePayCode = "3";
                    toLuaFunCStatic(m_nStartGoogleFunc, "3");
                    m_nStartGoogleFunc = -1;
                }
            }
        };
        billingClient.queryProductDetailsAsync(params, productDetailsResponseListener);
    }

    /**
     * Reads in-app purchase history and rebuilds each record as a Purchase from its JSON and
     * signature. Records in the purchased state are consumed without retry. Only the first product
     * id of each record is checked for "noad".
     */
    private static void queryAndConsumePurchase(){
        if (billingClient == null) return;
        if (!billingClient.isReady()){ return;}

        QueryPurchaseHistoryParams params =
                QueryPurchaseHistoryParams.newBuilder()
                        .setProductType("inapp")
                        .build();
        PurchaseHistoryResponseListener purchaseHistoryResponseListener =
                new PurchaseHistoryResponseListener() {
                    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                            for (final PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                                List<String> itemList = purchaseHistoryRecord.getProducts();
                                try {
                                    // A record whose JSON fails to parse is skipped, and the loop
                                    // moves on to the next one.
                                    final Purchase challengePurchase = new Purchase(purchaseHistoryRecord.getOriginalJson(),purchaseHistoryRecord.getSignature());
                                    if (challengePurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        consumePuchase(challengePurchase ,consumeImmediately);
                                        if(MyTools.getInstance().getIsOpenResumeAd() && itemList.get(0).equals("noad") ){
                                            m_sBuyNoAd = "1";
                                        }
                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                };
        billingClient.queryPurchaseHistoryAsync(params,purchaseHistoryResponseListener);
    }

    /**
     * Works like queryAndConsumePurchase, but the first purchased "noad" record sends "1" to the
     * history handle and returns. Records after it in that response are then not processed. If no
     * such record exists, the handle is never called.
     */
    public static void queryAndConsumePurchase2(){
        if (billingClient == null) return;
        if (!billingClient.isReady()){ return;}

        QueryPurchaseHistoryParams params =
                QueryPurchaseHistoryParams.newBuilder()
                        .setProductType("inapp")
                        .build();
        PurchaseHistoryResponseListener purchaseHistoryResponseListener =
                new PurchaseHistoryResponseListener() {
                    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                            for (final PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                                List<String> itemList = purchaseHistoryRecord.getProducts();
                                try {
                                    final Purchase challengePurchase = new Purchase(purchaseHistoryRecord.getOriginalJson(),purchaseHistoryRecord.getSignature());
                                    if (challengePurchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                        consumePuchase(challengePurchase ,consumeImmediately);
                                        if(MyTools.getInstance().getIsOpenResumeAd() && itemList.get(0).equals("noad") ){
                                            m_sBuyNoAd = "1";
                                            if(m_nQueryPayCallFunC != -1){
                                                GooglePayManager.toLuaFunCStatic(m_nQueryPayCallFunC, "1");
                                                m_nQueryPayCallFunC = -1;
                                            }
                                            return;
                                        }
                                    }
                                } catch (JSONException e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                };
        billingClient.queryPurchaseHistoryAsync(params,purchaseHistoryResponseListener);
    }

    /**
     * Restarts the price chain from the first id. Prices already stored in m_sProductArr are kept,
     * so isGetAllProductInfo can still report completion.
     */
    public static void resetProductData(){
        m_nAddProductCount = 0;
        m_nProductTotalNum = 10;
        m_sProductInfo = "";
        m_nGetProductState = 0;
    }

    /**
     * Stores the handle that receives the purchase outcome code from the PurchasesUpdatedListener.
     */
    public static void setPayCallFunc(final int callFunc) {
        m_nThirdPayCallFunC = callFunc;
        if(-1 == callFunc){
            if(instance != null){
                instance.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(callFunc);
                    }
                }) ;
            }
        }
    }

    /**
     * Stores the list handle, then rebuilds and reconnects the client unless test mode is on. The
     * list is delivered once every price is in.
     */
    public static void setProductInfoCallFunc(final int callFunc){
        m_nWareListCallFunC = callFunc;
        if(!MyTools.getInstance().getIsPayMgrTest()){
            initBillingData();
        }
    }

    /**
     * Stores the handle and then queries history right away. The handle is called only when a
     * purchased "noad" record is found.
     */
    public static void setQueryHistFunc(final int callFunc){
        m_nQueryPayCallFunC = callFunc;
        if(-1 == callFunc){
            if (instance != null) {
                instance.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(callFunc);
                    }
                });
            }
        }

        queryAndConsumePurchase2();
    }

    /**
     * Resets the polled code to "-1", so getStarGoogleResult reports no result until the next
     * payWares response.
     */
    public static void setStartGoogleCallFunc(final int callFunc){
        m_nStartGooglePayCode = "-1";
        m_nStartGoogleFunc = callFunc;
        if(-1 == callFunc){
            if(instance != null){
                instance.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(callFunc);
                    }
                }) ;
            }
        }
    }

    /**
     * After a successful setup, waits 120 ms and then starts the price chain, unless all prices
     * are already known or scripts drive the fetch. It also consumes outstanding purchases right
     * away. A disconnect is ignored here and no reconnect is attempted.
     */
    public static void startConnectGooglePlay(){
        if(billingClient == null){
            return;
        }

        BillingClientStateListener billingListener = new BillingClientStateListener(){
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. Start querying products and purchases.
                    getInfoHandler.postDelayed(new Runnable() {
                        public void run() {
                            if(isGetAllProductInfo())return;
                            if(m_nIsGetProductByScript > 0)return;
                            resetProductData();
                            getProductInfo();
                        }
                    }, 120) ;

                    queryAndConsumePurchase();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        };
        billingClient.startConnection(billingListener);
    }

    /**
     * -1 means no callback. The call and the release both run on the GL thread. Releasing makes
     * each handle single-use, which is why callers reset their field to -1 afterwards. Nothing
     * happens while instance is null.
     */
    public static void toLuaFunCStatic(final int funcId,final String arg){
        if (-1 != funcId) {
            if(instance != null){
                instance.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcId, arg);
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(funcId);
                    }
                }) ;
            }
        }
    }

    /**
     * Same delivery as toLuaFunCStatic, reachable through the singleton.
     */
    public void toLuaFunC(final int funcId,final String arg) {
        if (-1 != funcId) {
            if(instance != null){
                instance.runOnGLThread(new Runnable() {
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(funcId, arg);
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(funcId);
                    }
                }) ;
            }
        }
    }

    /**
     * Must run before initBillingClient, getProductInfo or payWares, because each of them returns
     * early while instance is null.
     */
    public void initGPManager(AppActivity _instance){
        instance = _instance;
    }

    /**
     * Returns "1" only when a client exists and reports itself ready. Otherwise it returns "0".
     */
    public static String billingClientIsReady(){
        String sRet = "0";
        if(billingClient != null && billingClient.isReady()){
            sRet = "1";
        }
        return sRet;
    }

    public static String getBuyNoad(){
        return m_sBuyNoAd;
    }

    public static String getStarGoogleResult(){
        return m_nStartGooglePayCode;
    }

    public static void setGoogleBuDanCallFunc(final int callFunc){
        m_nBuDanCallFunC = callFunc;
    }

    /**
     * Mutable id and price pair. An empty value means the price has not been fetched yet.
     */
    public static class ObjString {
        public String key;
        public String value;
        ObjString(String _k,String _v) {
            this.key = _k;
            this.value = _v;
        }
    }
}
