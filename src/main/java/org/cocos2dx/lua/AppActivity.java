/*
 * Runs the game's Android host screen and links the Lua game code to ad, consent, analytics,
 * billing and sharing services. It keeps its state in static fields, so the many static entry
 * points share one view of it; onCreate fills these fields only on the task-root instance. Startup
 * requests consent on a background thread, and once ads may be requested a one-shot gate starts a
 * 20-second timer that initializes the ad SDK and builds the banner. Ad results are kept as short
 * numeric status strings, which the game reads back by polling, often joined with "@@". Events
 * flow back to Lua on the GL thread, either through registered function ids or through named
 * global functions.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.Tools.MyTools;
import org.jetbrains.annotations.NotNull;

/**
 * Most members are static so the static bridge methods can reach the current activity's ads and
 * callbacks without holding a reference.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * The ad app and unit ids below are only defaults; onCreate overwrites every one of them,
     * picking a set by MyTools' test-ad switch.
     */
    public static String APP_ID ="YOUR_ADMOB_APP_ID_1" ;
    public static String AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static String AD_VIDEO_ID ="YOUR_REWARDED_AD_UNIT_ID";
    public static String AD_CHAYESHI_ID ="YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String AD_CHAYESHI_ID2 ="YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String AD_CHAYESHI_ID3 ="YOUR_INTERSTITIAL_AD_UNIT_ID";
    /// 以上是正式广告id

    public static String  g_NativeGlobalFunc ="g_NativeGlobalFunc";
    /**
     * Names of Lua global functions that are called through Cocos2dxLuaJavaBridge for back-key,
     * share, foreground and revenue events.
     */
    public static String  g_NativeGlobalShareFunc ="g_NativeGlobalShareFunc";
    public static String g_NativeGlobalEnterinFunc ="g_NativeGlobalEnterinFunc";
    public static String g_NativeGlobalGetAdRevenue = "g_NativeGlobalGetAdRevenue";

    // 数据打印控制
    public static String TAG = "AppActivity:";
    /**
     * Set in onCreate on the task-root instance only; toLuaGlobalFunC and toLuaFunCStatic post
     * through it, and onDestroy compares against it.
     */
    public static AppActivity instance = null;
    // banner 广告
    public static Activity mActivity = null;
    /**
     * The single banner view and its container; removeBannerAd and destoryBanner set the view back
     * to null.
     */
    public static AdView mAdView;
    public static LinearLayout bannerLayout = null;

    /**
     * Set once createConsentRequest starts and never cleared, so consent info is requested at most
     * once per activity instance.
     */
    private boolean m_isLoadingUMP = false;
    /**
     * Same activity as instance; phoneShare, openMail and shareCallBack check it before doing
     * anything.
     */
    private static AppActivity mFbSdk = null;
    public static int m_adHeight = 0;
    public static int m_adWidth = 0;

    // 视频广告
    public static Context mainActive = null;

    /**
     * The loaded rewarded ad, or null when none is ready; it is cleared as soon as an ad is shown,
     * so an ad is never shown twice.
     */
    public static RewardedAd rewardedVideoAd = null;
    /**
     * The callback objects are held in static fields so they live until the SDK calls them back.
     */
    public static RewardedAdLoadCallback rewardedVideoAdLoadCallback = null;
    public static FullScreenContentCallback rewardedVideoAdFullScCallback = null;
    public static OnUserEarnedRewardListener rewardedVideoAdOuListener = null;


    //插页式广告封装
    public static InterstitialAd mInterstitialAd1 = null;
    /**
     * Each of the three interstitial slots has its own ad, load callback and load status, all
     * keyed by index 1, 2 or 3.
     */
    public static InterstitialAdLoadCallback mInterstitialAd1CallBack = null;

    public static InterstitialAd mInterstitialAd2 = null;
    public static InterstitialAdLoadCallback mInterstitialAd2CallBack = null;

    public static InterstitialAd mInterstitialAd3 = null;
    public static InterstitialAdLoadCallback mInterstitialAd3CallBack = null;

    /**
     * These guard and hold the one-time 20-second timer that delayAdInit uses to start the ad SDK.
     */
    private boolean m_isInitAd = false ;
    private Timer m_pDelayAdTimer = null ;
    private TimerTask m_pDelayAdTimerTask = null ;

    /**
     * The slot chosen by InterstitialAdShow is copied here so the UI-thread lambda and its
     * callbacks work on the same ad.
     */
    public static InterstitialAd mTempInterstitialAd = null;
    public static FullScreenContentCallback mTempInterstitialAdFullScCallback = null;
    // interAd all show state
    public static String videoAdChayeIsFnh = "0";
    /**
     * videoAdChayeState: "0" reset or pending, "2" show failed or no ad, "3" dismissed;
     * videoAdChayeIsFnh turns "1" once either outcome is known.
     */
    public static String videoAdChayeState = "0";


    /**
     * Banner status: "4" request in flight, "1" loaded, "2" failed, and "0" before any request.
     */
    public static String bannerIsLoadSuccess = "0";
    /**
     * videoAdState: "1" show started, "2" show failed, "3" reward earned, "4" closed without
     * reward; videoIsFinish turns "1" when the show ends.
     */
    public static String videoAdState = "0";
    public static String videoIsFinish = "0";
    /**
     * Rewarded load status: "1" loading, "2" loaded, "3" failed; "1" blocks any further load
     * request.
     */
    public static String videoRewardLoad = "0";

    /**
     * The same load codes as videoRewardLoad, with one field for each interstitial slot.
     */
    public static String videoAdChayeLoad1= "0";
    public static String videoAdChayeLoad2= "0";
    public static String videoAdChayeLoad3= "0";
    // remote
    public static String m_sTopColor = "0";
    /**
     * Values from remote config that setRemoteResult writes and getRemoteResult joins.
     */
    public static String m_sPipeAdd = "0";
    /**
     * Lua function id that is called once with "1" when consent info updates; -1 means none is
     * registered.
     */
    public static int   m_nStartZTCallFunC = -1;

    /**
     * Used as the Crashlytics user id by crashlytics().
     */
    public static String android_id = "123";// google firebase crashlytics

    public static boolean m_bIsInstallFB = false;
    /**
     * Currency of the latest paid event, used by onRenvenueSend; "USD" until one arrives.
     */
    public static String m_currencyCode ="USD";

    public static FirebaseAnalytics mFirebaseAnalytics = null;// 打点
    private Handler addBannerAdd = new Handler();
    public static Vibrator myVibrator;

    /**
     * When false, banner loading removes the banner, and interstitial show and load return early.
     */
    public static boolean m_bIsHasAd = true;

    /**
     * Set by setProductInfoCallFunc; until then onPause and onResume send no foreground/background
     * events to Lua.
     */
    public static boolean m_isCanShow = false;

    // 控制视频显示和隐藏
    public static boolean m_bIsShowRewardVideo = false;
    /**
     * The show and dismissed flags are kept by the full-screen callbacks, and onKeyDown reads them
     * to ignore the back key while an ad covers the screen.
     */
    public static boolean m_bIsShowInterstitialAd = false;

    public static boolean m_bIsDismissedRewardVideo;
    public static boolean m_bIsDismissedInterstitialAd;

    /**
     * Makes readyLoadBannerAd run only on the first loadBannerAd call of this instance.
     */
    private boolean initialLayoutComplete = false;

    // 判断广告SDK是否初始化成功
    public static boolean m_bInitializationComplete = false ;
    /**
     * One-shot gate for initializeMobileAdsSdk; it is atomic because the consent callbacks and the
     * direct check in createConsentRequest can both reach it.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // Touches are limited to a single pointer on the GL view when that view exists.
        if(getGLSurfaceView() != null){
            getGLSurfaceView().setMultipleTouchEnabled(false);
        }

        // A second instance started into an existing task returns here, so the static fields keep
        // pointing at the running instance.
        if (!isTaskRoot()) {
            return ;
        }
        setScreenDisplay(); //获取裁剪屏

        // 开关设置
        MyTools.getInstance().initSwitch();

        // Test mode replaces every id with the ad SDK's public test ids; otherwise the release ids
        // are used.
        if(MyTools.getInstance().getIsTestAd())
        {
            APP_ID ="ca-app-pub-3940256099942544~3347511713";
            AD_BANNER_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
            AD_VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";

            AD_CHAYESHI_ID ="ca-app-pub-3940256099942544/1033173712";
            AD_CHAYESHI_ID2 ="ca-app-pub-3940256099942544/1033173712";
            AD_CHAYESHI_ID3 ="ca-app-pub-3940256099942544/1033173712";
        }
        else
        {
            APP_ID ="YOUR_ADMOB_APP_ID_2";
            AD_BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
            AD_VIDEO_ID ="YOUR_REWARDED_AD_UNIT_ID";

            AD_CHAYESHI_ID2 ="YOUR_INTERSTITIAL_AD_UNIT_ID";
            AD_CHAYESHI_ID ="YOUR_INTERSTITIAL_AD_UNIT_ID";
            AD_CHAYESHI_ID3 ="YOUR_INTERSTITIAL_AD_UNIT_ID";
        }

        // All four references point at this instance, and every static entry point depends on them
        // being set before use.
        mActivity = this;
        mainActive = this;
        mFbSdk = this ;
        instance = this;

        // firebase初始化
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // google firebase crashlytics
        FirebaseCrashlytics crashlyticsIntance = FirebaseCrashlytics.getInstance();
        // Collection is turned on and any reports queued from earlier runs are sent; non-release
        // builds also add a log line.
        if (crashlyticsIntance != null) {
            crashlyticsIntance.setCrashlyticsCollectionEnabled(true);
            crashlyticsIntance.sendUnsentReports();
            if (!MyTools.getInstance().getIsRelease()) {
                crashlyticsIntance.log("Crash");
            }

        }
        // google
        GooglePayManager.getInstance().initGPManager(this);
        // 震动
        myVibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        // setMidPrivacy runs here with the consent stored from a previous session, and again after
        // the UMP form completes.
        RemoteConfigMgr.getInstance().initData(this);
        // 第三方广告平台隐私设置
        setMidPrivacy();
        // UMP 隐私政策,去获取最新的gdpr状态信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                // mainActive was assigned earlier in onCreate, so this only returns if it has
                // since been set to null.
                if(mainActive==null){
                    return;
                }
                consentInformation = UserMessagingPlatform.getConsentInformation(mainActive);
                createConsentRequest();
            }
        }).start();
        // AppsFlyer初始化
        AFApplicationNew.initAppsFlyer();

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    protected void onDestroy() {
        // A non-root duplicate skipped setup in onCreate: the ads belong to the running instance.
        if (instance == this) {
            destoryBanner();
            destoryInter();
            destoryReward();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键交给lua处理，广告展示中不处理
        if (keyCode ==  KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super means the activity's default back handling is
            // not run from here, whether or not Lua is told.
            if (m_bIsShowRewardVideo && !m_bIsDismissedRewardVideo) {
                return false;
            }

            if (m_bIsShowInterstitialAd && !m_bIsDismissedInterstitialAd) {
                return false;
            }
            // Outside of an ad, each back press sends "ok" to the Lua global g_NativeGlobalFunc.
            toLuaGlobalFunC(g_NativeGlobalFunc, "ok");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        // The banner is paused and resumed along with the activity.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

        // The Lua call must run on the GL thread; "0" means the app went to the background.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if(m_isCanShow){
                    toLuaGlobalFunC(g_NativeGlobalEnterinFunc, String.valueOf(0));
                }
            }
        });
    }

    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // m_isCanShow is checked before posting here, but inside the posted task in onPause; "1"
        // means the app came back to the foreground.
        if(m_isCanShow){
            runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    toLuaGlobalFunC(g_NativeGlobalEnterinFunc, String.valueOf(1));
                }
            });
        }
    }
    public static AppActivity getInstance(){
        // Casts the cocos2d-x context, not the instance field; toLuaGlobalAdrRenvenueFunC posts
        // through this one.
        return (AppActivity)org.cocos2dx.lib.Cocos2dxActivity.getContext();
    }

    public void setScreenDisplay(){
        // Hides the status bar and lets the layout use the full screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only API 28 and up have cutout modes; NEVER keeps the window out of the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }
        getWindow().setAttributes(lp);
    }
	public static void toStorUpdateApp(){
		
	}

    //UMP 隐私
    private static ConsentInformation consentInformation = null;
    public void createConsentRequest()
    {
        if (m_isLoadingUMP) {
            return;
        }

        m_isLoadingUMP = true;

        // 测试数据
        ConsentDebugSettings debugSettings = !MyTools.getInstance().getIsRelease()?
                new ConsentDebugSettings.Builder(this).build()
                :new ConsentDebugSettings.Builder(this).build();

        ConsentRequestParameters params = !MyTools.getInstance().getIsRelease()?
                new ConsentRequestParameters
                        .Builder()
                        .setConsentDebugSettings(debugSettings)
                        .build()
                :new ConsentRequestParameters
                        .Builder()
                        .build() ;

        // On success, the Lua function registered by setStartZTCallFunc gets "1" and the id is
        // reset so it fires only once; the consent form is then shown only if UMP says it is
        // required.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () ->
                {
                    toLuaFunCStatic(m_nStartZTCallFunC, String.valueOf(1));
                    m_nStartZTCallFunC = -1 ;

                    // 获取到最新的gdpr状态之后，需要时加载并展示UMP表单
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                        (FormError loadAndShowError) -> {
                            // Consent has been gathered: the networks get the user's choice.
                            setMidPrivacy();
                            if (consentInformation.canRequestAds()) {
                                initializeMobileAdsSdk();
                            }
                        });
            },
                (FormError requestConsentError) -> {
                });

        // This check lets a returning user with stored consent start ads without waiting for the
        // update; the one-shot gate stops a second start.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }
    /**
     * Reports only whether MobileAds initialization has completed; every rewarded and interstitial
     * load checks this first.
     */
    public static boolean isCanRequesetAd()
    {
        try {
            if(m_bInitializationComplete)
            {
                Log.e(TAG, " isCanRequesetAd true");
                return true ;
            }
            else
            {
                Log.e(TAG, " isCanRequesetAd false1");
                return false;
            }

        }catch (Exception e)
        {
            Log.e(TAG, " isCanRequesetAd false2");
            return  false ;
        }
    }
    /**
     * Runs once per instance; a TimerTask runs on the Timer's own background thread after 20,000
     * ms.
     */
    public void delayAdInit()
    {
        if( m_isInitAd )
        {
            return ;
        }
        m_isInitAd = true ;
        m_pDelayAdTimer = new Timer();
        m_pDelayAdTimerTask = new TimerTask()
        {
            @Override
            public void run() {

                // If initialization already finished, the task returns without starting it again.
                if(m_bInitializationComplete)
                {
                    Log.e(TAG, " has called initialize callfunc !!!");
                    return ;
                }

                Log.e(TAG, " began called initialize111 !!!");
                // When the SDK reports completion, ads are marked ready, the banner is built, and
                // the timer is cancelled and released.
                MobileAds.initialize(mActivity, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Log.e(TAG, " began called initialize222 !!!");
                        m_bInitializationComplete = true ;
                        loadBannerAd();
                        m_pDelayAdTimer.cancel();
                        m_pDelayAdTimer = null ;
                        m_pDelayAdTimerTask.scheduledExecutionTime();
                        m_pDelayAdTimerTask = null ;
                    }
                });
        }
        };

        // 20秒后开启广告
        m_pDelayAdTimer.schedule(m_pDelayAdTimerTask,1000 * 20);
    }

    /**
     * 0 turns ads off and tears down the banner at once; any other value turns them back on but
     * does not rebuild the banner.
     */
    public static void isHasAd(int hasAd) {
        if (hasAd == 0) {
            m_bIsHasAd = false;
            removeBannerAd();
        } else {
            m_bIsHasAd = true;
        }
    }

    /////////////////////////// otherFun//////////////////////

    public static String getRemoteResult()
    {
        // The top color comes first; for example, setRemoteResult("5", "2") gives "2@@5".
        return  m_sTopColor+"@@"+m_sPipeAdd;
    }
    /**
     * Maps the device locale to the game's numeric language code, and any language not listed
     * gives "0".
     */
    public static  String  getLanguage() {
        String lang = "0";
        String langString = Locale.getDefault().getLanguage();
        if (langString.equals("zh")) {
            String country = Locale.getDefault().getCountry();
            String langDisplayString = Locale.getDefault().getDisplayName();
            // Chinese counts as simplified ("15") if the display name contains the simplified
            // marker, or if the country is CN and the name mentions China; any other Chinese
            // locale gives "16".
            if (langDisplayString.contains("简体") ||
                    langDisplayString.contains("简") ||
                    (country.equals("CN") && langDisplayString.contains("中国"))) {
                lang = "15";
            } else {
                lang = "16";
            }
        }
        else if (langString.equals("ms")) {
            lang = "13";
        }
        else if (langString.equals("vi")) {
            lang = "11";
        }
        else if (langString.equals("in")) {
            lang = "12";
        }
        else if (langString.equals("th")) {
            lang = "14";
        }
        else if (langString.equals("pt")) {
            // Portuguese in Brazil gives "4", and all other Portuguese locales give "3".
            String sCountryString = Locale.getDefault().getCountry();
            if(sCountryString.equals("BR"))
            {
                lang = "4";
            }
            else
            {
                lang = "3";
            }
        }
        return lang;
    }
    public static String videoResult(){
        // Example: after a reward is earned the result is "1@@3", and after closing without a
        // reward it is "1@@4".
        return videoIsFinish+"@@"+videoAdState;
    }
    /**
     * Lua calls this to clear the result before the next show, so an old outcome is not read
     * twice.
     */
    public static void setVideoResult()
    {
        videoIsFinish = "0";
        videoAdState = "0";
    }
    public static String getShowAdChayeResult()
    {
        return  videoAdChayeIsFnh+"@@"+videoAdChayeState;
    }

    public static void setShowAdChayeResult()
    {
        videoAdChayeIsFnh = "0";
        videoAdChayeState = "0";
    }

    /**
     * The first argument is the event name, and the other four are sent as the string parameters
     * value, score, Ad and end_date.
     */
    public static void analytics(String parameter, String parameter1,String parameter2,String parameter3, String parameter4 ){
        if(mFirebaseAnalytics == null){
            return;
        }
        Bundle params = new Bundle();
        params.putString("value", parameter1);
        params.putString("score",parameter2);
        params.putString("Ad",parameter3);
        params.putString("end_date",parameter4);
        mFirebaseAnalytics.logEvent(parameter, params);
    }

    /**
     * Records a non-fatal report whose message is parameter1 and whose cause carries parameter2,
     * tagged with the fixed custom keys and the user id.
     */
    public static void crashlytics( String parameter1, String parameter2){
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (crashlytics != null) {

                /*加入单独的崩溃跟踪数据*/
                // Add custom keys
                crashlytics.setCrashlyticsCollectionEnabled(true);

                crashlytics.setCustomKey("MeaningOfLife", 42);
                crashlytics.setCustomKey("LastUIAction", "Test value");

                // A fallback user id is used when android_id is null.
                if (android_id == null) {
                    crashlytics.setUserId("123456789");
                } else {
                    crashlytics.setUserId(android_id);
                }

                if (!MyTools.getInstance().getIsRelease()) {
                    crashlytics.log("onCreate");
                }
                crashlytics.recordException(new Throwable(parameter1, new Throwable(parameter2)));

            }
    }

    //////////////////////////////////BANNERAD///////////////////////////////////////
    public AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The banner width is the screen width in dp; for example, 1080 px at density 2.625 gives
        // 411.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Anchored adaptive banner size for the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * 重新加载Banner广告
     */
    public static void loadBannerAd1() {
        // Re-requests an ad on the existing banner; it does nothing if no banner was built or a
        // request is already in flight ("4").
        if (mActivity==null) {
            return;
        }
        if (mAdView==null) {
            return;
        }
        if(bannerIsLoadSuccess.equals("4"))
        {
            return ;
        }
        mActivity.runOnUiThread(() -> {
            bannerIsLoadSuccess = "4";
            if (mAdView!=null) {
                mAdView.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    /**
     * 初始化并且去加载Banner广告
     */
    public void loadBannerAd() {
        try {
            Log.i(TAG, "loadBannerAd  called !!!");
            // With ads turned off, any existing banner is removed instead of built.
            if (m_bIsHasAd == false) {
                Log.i(TAG, "loadBannerAd  m_bIsHasAd is false!!!");
                removeBannerAd();
                return;
            }
            // The banner sits in a vertical container that is laid over the GL view, anchored to
            // the bottom edge and filling its width.
            bannerLayout = new LinearLayout(mainActive);
            bannerLayout.setOrientation(LinearLayout.VERTICAL);
            mAdView = new AdView(mainActive);
            bannerLayout.addView(mAdView);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayoutParams.gravity = Gravity.BOTTOM;
            mActivity.addContentView(bannerLayout, frameLayoutParams);

            if (mAdView == null) {
                return;
            }

            // The size, unit id and listener are set up only once per instance, on the first call.
            if (!initialLayoutComplete) {
                initialLayoutComplete = true;
                readyLoadBannerAd();
            }

        } catch (Exception e) {
            // Failures while building the view are swallowed; stack traces are printed only when
            // the exception has a message.
            if (e.getMessage() != null) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Drops the listener and destroys the banner view but leaves its container in the layout.
     */
    public void destoryBanner()
    {
        try {
            if (mAdView != null) {
                mAdView.setAdListener(null);
                mAdView.destroy();
                mAdView = null;
            }
        } catch (Exception e)
        {

        }
    }

    /**
     * Each slot is cleared in its own try block, so a failure on one does not stop the others from
     * being released.
     */
    public void destoryInter()
    {
        try {
            if (mInterstitialAd1 != null) {
                mInterstitialAd1.setFullScreenContentCallback(null);
                mInterstitialAd1 = null;
            }
        } catch (Exception e)
        {

        }
        try {
            if (mInterstitialAd2 != null) {
                mInterstitialAd2.setFullScreenContentCallback(null);
                mInterstitialAd2 = null;
            }
        } catch (Exception e)
        {

        }
        try {
            if (mInterstitialAd3 != null) {
                mInterstitialAd3.setFullScreenContentCallback(null);
                mInterstitialAd3 = null;
            }
        } catch (Exception e)
        {

        }
        try {
            if (mTempInterstitialAd != null) {
                mTempInterstitialAd.setFullScreenContentCallback(null);
                mTempInterstitialAd = null;
            }
        } catch (Exception e)
        {

        }
    }

    public void destoryReward()
    {
        try {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.setFullScreenContentCallback(null);
                rewardedVideoAd = null;
            }
        } catch (Exception e)
        {

        }
    }

    public void readyLoadBannerAd() {
        // The size must be set before the first loadAd; its dp values are cached for
        // getBannerAdSize.
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        m_adHeight = adSize.getHeight();
        m_adWidth = adSize.getWidth();
        mAdView.setAdUnitId(AD_BANNER_UNIT_ID);

        // Focus is blocked for the banner's child views so they don't take key focus from the
        // game.
        mAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (loadAdError != null) {
                    Log.e(TAG, "onAdFailedToLoad : " + loadAdError.toString());
                }
                // "2" lets loadBannerAd1 try again later, because only "4" blocks a reload.
                bannerIsLoadSuccess = "2";
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                bannerIsLoadSuccess = "1";
                // The revenue listener is attached on each successful load, and banner revenue is
                // reported as type 1.
                mAdView.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull AdValue adValue) {
                        if(adValue != null){
                            onPaidEventUser(adValue.getValueMicros(),adValue.getCurrencyCode() , 1);

                        }
                    }
                });
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
        // Marked in flight before the request so loadBannerAd1 won't overlap it.
        bannerIsLoadSuccess = "4";
        mAdView.loadAd(new AdRequest.Builder().build());

        // Devices at API 26 (Oreo) or lower draw the banner with a software layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O ) {
            mAdView.setLayerType ( View.LAYER_TYPE_SOFTWARE, null );
        }
        // 加载后先隐藏，需要时再显示
        hideBannerAd();
    }
    public static void hideBannerAd() {
        if(mActivity==null)
        {
            return;
        }
        if(bannerLayout==null)
        {
            return;
        }
        // View changes must run on the UI thread; INVISIBLE keeps the layout space, unlike GONE.
        mActivity.runOnUiThread(() -> {
            if (bannerLayout!=null) {
                bannerLayout.setVisibility(View.INVISIBLE);
            }

            if (mAdView!=null) {
                mAdView.setVisibility(View.INVISIBLE);
            }
        });
    }
    public static void removeBannerAd() {
        if(mActivity==null)
        {
            return;
        }
        if(bannerLayout==null)
        {
            return;
        }
        // After removal both references are null, so show and hide return early until loadBannerAd
        // builds a new banner.
        mActivity.runOnUiThread(() -> {
            if (mAdView!=null) {
                mAdView.setAdListener(null);
                mAdView.destroy();
                mAdView = null;
            }

            if (bannerLayout!=null) {
                ViewGroup parent = (ViewGroup)bannerLayout.getParent();
                if (parent!=null) {
                    parent.removeView(bannerLayout);

                    if (bannerLayout!=null) {
                        bannerLayout.destroyDrawingCache();
                    }
                    // bannerLayout is set to null only when it was attached to a parent.
                    bannerLayout = null;
                }
            }
        });
    }
    public static void showBannerAd()
    {
        Log.i(TAG, " showBannerAd 111");
        if(mActivity==null)
        {
            return;
        }
        if(bannerLayout==null)
        {
            return;
        }
        Log.i(TAG, " showBannerAd 222");
        mActivity.runOnUiThread(() -> {
            Log.i(TAG, " showBannerAd " + bannerIsLoadSuccess);
            if (bannerLayout!=null) {
                Log.i(TAG, " showBannerAd 333");
                bannerLayout.setVisibility(View.VISIBLE);
            }

            if (mAdView!=null){
                Log.i(TAG, " showBannerAd 444");
                mAdView.setVisibility(View.VISIBLE);
            }
            Log.i(TAG, " showBannerAd 555");
        });
    }
    public static String getBannerAdSize() {
        if ((mActivity!=null) && (mAdView!=null)) {
            mActivity.runOnUiThread(() -> {
                if (mAdView==null) {
                    return;
                }
                AdSize adSize = mAdView.getAdSize();
                if (adSize!=null) {
                    m_adWidth = adSize.getWidth();
                    m_adHeight = adSize.getHeight();
                }
            });
        }

        return String.format("%d", m_adWidth) + "@@" + String.format("%d", m_adHeight);
    }


    //////////////////////////////////RewardedVideoAd///////////////////////////////////////
    public static void loadRewardedVideoAdNew() {
        // 正在加载中则不重复请求
        if(videoRewardLoad.equals("1"))
        {
            return ;
        }
        if (mActivity==null) {
            return;
        }

        // Nothing is requested until MobileAds initialization has completed.
        if(!isCanRequesetAd())
        {
            return ;
        }

        // The status is set to loading before the UI-thread post, so a second call made in between
        // returns early.
        videoRewardLoad = "1";
        mActivity.runOnUiThread(() -> {
            rewardedVideoAdLoadCallback = null ;
            rewardedVideoAdLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // A new ad replaces any one held before; the revenue it earns is reported as
                    // type 3.
                    rewardedVideoAd = ad;
                    videoRewardLoad = "2";
                    rewardedVideoAdLoadCallback = null;
                    if(rewardedVideoAd != null){
                        rewardedVideoAd.setOnPaidEventListener(new OnPaidEventListener() {
                            @Override
                            public void onPaidEvent(@NonNull AdValue adValue) {
                                if(adValue != null){
                                    onPaidEventUser(adValue.getValueMicros(),adValue.getCurrencyCode(),3);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Handle the error.

                    rewardedVideoAd = null;
                    // "3" lets the next hadRewardedVideoAd or show attempt request again.
                    videoRewardLoad = "3";
                }
            };

            videoRewardLoad = "1";
            if(mainActive != null){
                RewardedAd.load(mainActive, AD_VIDEO_ID,
                        new AdRequest.Builder().build(), rewardedVideoAdLoadCallback);
            }
        });
    }
    /**
     * "3" means an ad is ready and "4" means none is; unlike hadRewardedVideoAd, this does not
     * start a load.
     */
    public static String hadRewardedVideoAd1()
    {

        String ret ="4";
        if (rewardedVideoAd!=null) {
            ret = "3" ; // 准备好了
        }
        else
        {
            ret = "4" ;
        }

        return ret ;
    }
    public static String hadRewardedVideoAd()
    {

        String ret ="4";
        ret = "4" ;
        if (rewardedVideoAd!=null)
        {
            ret = "3" ;
        }

        // It starts a load whenever none is in flight, even if an ad is already held, in which
        // case the new ad replaces it.
        if(!videoRewardLoad.equals("1")){
            loadRewardedVideoAdNew();
        }

        return ret ;
    }
    public static  void showRewardedVideo() {
        // The status is reset before the UI-thread post, so polling after this call never sees the
        // previous show's result.
        videoAdState = "1" ; // 打开
        videoIsFinish = "0"; // 未获得广告权利
        if(mActivity==null){
            return ;
        }
        mActivity.runOnUiThread(() -> {
            if (rewardedVideoAd != null)
            {
                rewardedVideoAdOuListener = null ;
                rewardedVideoAdOuListener = new OnUserEarnedRewardListener()
                {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The next ad is requested as soon as the reward is earned, while this ad
                        // may still be on screen.
                        videoIsFinish = "1" ; // 已获得广告权利
                        videoAdState = "3" ; // 展示成功
                        loadRewardedVideoAdNew();
                    }
                };
                rewardedVideoAdFullScCallback = null ;
                rewardedVideoAdFullScCallback = new FullScreenContentCallback() {
                    // 展示失败
                    @Override
                    public void onAdFailedToShowFullScreenContent( AdError adError) {
                        // Called when fullscreen content failed to show.
                        rewardedVideoAd = null;
                        // 展示完毕
                        videoIsFinish = "1" ;
                        // 展示失败
                        videoAdState = "2";

                        m_bIsShowRewardVideo = false;
                        m_bIsDismissedRewardVideo = true;
                    }
                    // 展示成功
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        rewardedVideoAd = null;
                        // These flags make onKeyDown ignore the back key until the ad is dismissed
                        // or fails.
                        m_bIsShowRewardVideo = true;
                        m_bIsDismissedRewardVideo = false;

                    }
                    // 关闭
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        rewardedVideoAd = null;
                        // 未获得奖励就关闭，算未展示
                        if(!videoAdState.equals("3"))
                        {
                            videoAdState = "4" ;  // 未展示
                            loadRewardedVideoAdNew();
                        }
                        videoIsFinish = "1"; // 展示完毕

                        m_bIsShowRewardVideo = false;
                        m_bIsDismissedRewardVideo = true;
                    }
                };

                rewardedVideoAd.setFullScreenContentCallback(rewardedVideoAdFullScCallback);

                if (mActivity!=null) {
                    if (rewardedVideoAdOuListener!=null) {
                        rewardedVideoAd.show(mActivity, rewardedVideoAdOuListener);
                    }
                }
            } else {
                // With no ad ready the show fails at once, and a load starts unless one is already
                // in flight.
                videoAdState = "2";// 展示失败
                videoIsFinish = "1";
                // 如果为null，就去缓存
                if(videoRewardLoad.equals("1"))
                {

                }
                else
                {
                    loadRewardedVideoAdNew();
                }
            }
        });
    }
    public static void onRenvenueSend(String str)
    {
        if(mFirebaseAnalytics == null){
            return;
        }
        //广告展示
        Log.i(TAG, " valueMicros = " +str);
        Bundle params = new Bundle();
        // str must parse as a double, or parseDouble throws; the currency is the last one seen in
        // onPaidEventUser.
        double revenue = Double.parseDouble(str);
        params.putDouble("value",revenue);
        params.putString("currency", m_currencyCode);
        mFirebaseAnalytics.logEvent("Total_Ads_Revenue_001",params);
        Log.i(TAG, " revenue = " +revenue);
    }

    //////////////////////////////////InterstitialAd///////////////////////////////////////
    public static String hadChayeVideoAd1()
    {

        String ret ="4";
        if (mInterstitialAd1!=null) {
            ret = "3" ; // 准备好了
        }
        else
        {
            ret = "4" ;
        }

        return ret ;
    }
    public static String hadChayeVideoAd2()
    {

        String ret ="4";
        if (mInterstitialAd2 !=null) {
            ret = "3" ; // 准备好了
        }
        else
        {
            ret = "4" ;
        }

        return ret ;
    }
    public static String hadChayeVideoAd3()
    {

        String ret ="4";
        if (mInterstitialAd3 !=null) {
            ret = "3" ; // 准备好了
        }
        else
        {
            ret = "4" ;
        }

        return ret ;
    }

    public static void loadInterstitialAd1(){
        // Load requests are ignored until initialization is complete, while the slot still holds
        // an ad, or while a load is in flight.
        if(!isCanRequesetAd())
        {
            Log.e(TAG,"111loadInterstitialAd1 cannot request inter ad1!");
            return ;
        }

        if(mInterstitialAd1 != null || mainActive == null)
        {
            return ;
        }
        // 如果正在请求，就不请求
        if(videoAdChayeLoad1.equals("1"))
        {
            return ;
        }

        videoAdChayeLoad1 = "1";

        // This runs on the caller's thread, while loadInterstitialAdByType posts the same call to
        // the UI thread.
        mInterstitialAd1CallBack = null;
        mInterstitialAd1CallBack = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd1 = interstitialAd;
                videoAdChayeLoad1 = "2";
                mInterstitialAd1CallBack = null;
                if(mInterstitialAd1 != null){
                    // Revenue from this slot reaches onPaidEventUser with type 2.
                    mInterstitialAd1.setOnPaidEventListener(new OnPaidEventListener() {
                        @Override
                        public void onPaidEvent(@NonNull AdValue adValue) {
                            if(adValue != null){
                                onPaidEventUser(adValue.getValueMicros(),adValue.getCurrencyCode() ,2);
                            }
                        }
                    });
                }

            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd1 = null;
                videoAdChayeLoad1 = "3";
            }
        };

        if(mainActive != null){
            InterstitialAd.load(mainActive, AD_CHAYESHI_ID, new AdRequest.Builder().build(), mInterstitialAd1CallBack);
        }
    }

    /**
     * Same guards and status codes as slot 1, using its own id and fields.
     */
    public static void loadInterstitialAd2(){

        if(!isCanRequesetAd())
        {
            Log.e(TAG,"222loadInterstitialAd1 cannot request inter ad2!");
            return ;
        }

        if(mInterstitialAd2 != null || mainActive == null)
        {
            return ;
        }
        // 如果正在请求，就不请求
        if(videoAdChayeLoad2.equals("1"))
        {
            return ;
        }

        videoAdChayeLoad2 = "1";

        mInterstitialAd2CallBack = null;
        mInterstitialAd2CallBack = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd2 = interstitialAd;
                videoAdChayeLoad2 = "2";
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd2 = null;
                videoAdChayeLoad2 = "3";
            }
        };
        if(mainActive != null){
            InterstitialAd.load(mainActive, AD_CHAYESHI_ID2, new AdRequest.Builder().build(), mInterstitialAd2CallBack);
        }
    }

    /**
     * Same guards and status codes as slot 1, using its own id and fields.
     */
    public static void loadInterstitialAd3(){

        if(!isCanRequesetAd())
        {
            Log.e(TAG,"333loadInterstitialAd1 cannot request inter ad3!");
            return ;
        }

        if(mInterstitialAd3 != null || mainActive == null)
        {
            return ;
        }
        // 如果正在请求，就不请求
        if(videoAdChayeLoad3.equals("1"))
        {
            return ;
        }

        videoAdChayeLoad3 = "1";

        mInterstitialAd3CallBack = null;
        mInterstitialAd3CallBack = new InterstitialAdLoadCallback()
        {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                mInterstitialAd3 = interstitialAd;
                videoAdChayeLoad3 = "2";
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd3 = null;
                videoAdChayeLoad3 = "3";
            }
        };
        if(mainActive != null){
            InterstitialAd.load(mainActive, AD_CHAYESHI_ID3, new AdRequest.Builder().build(), mInterstitialAd3CallBack);
        }
    }

    public static void InterstitialAdShow(int nIndex)
    {
        // This clears callbacks only when ads are turned off; if they are off, the method then
        // returns and leaves the result fields as they were.
        removeInterAd();

        if(m_bIsHasAd == false)
        {
            return ;
        }


        videoAdChayeState = "0" ;
        videoAdChayeIsFnh = "0";
        if (mActivity==null) {
            videoAdChayeState = "2" ;
            videoAdChayeIsFnh = "1";
            return;
        }
            // An index outside 1–3 leaves mTempInterstitialAd as it was.
            if (nIndex==1) {
                mTempInterstitialAd = mInterstitialAd1;
            }
            else if(nIndex == 2)
            {
                mTempInterstitialAd = mInterstitialAd2;
            }
            else if( nIndex == 3)
            {
                mTempInterstitialAd = mInterstitialAd3;
            }

            mActivity.runOnUiThread(() -> {
                if (mTempInterstitialAd != null)
                {
                    // 广告展示状态
                    // 展示失败：算失败，展示结束
                    // 成功显示ad页面，就算展示成功
                    // 关闭ad页面，就算关闭，和展示成功并无关系

                    mTempInterstitialAdFullScCallback = null;
                    mTempInterstitialAdFullScCallback = new FullScreenContentCallback() {
                        // 展示失败
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                            videoAdChayeState = "2";
                            videoAdChayeIsFnh = "1";
                            m_bIsShowInterstitialAd = false;
                            m_bIsDismissedInterstitialAd = true;
                        }

                        // 展示成功
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The slot is emptied only once the ad is actually shown, so an ad
                            // that fails to show stays loaded in its slot.
                            if (nIndex == 1) {
                                mInterstitialAd1 = null;
                            } else if (nIndex == 2) {
                                mInterstitialAd2 = null;
                            } else if (nIndex == 3) {
                                mInterstitialAd3 = null;
                            }
                            mTempInterstitialAd = null;

                            // The state stays "0" while the ad is on screen, and only a dismiss or
                            // a failure gives a final result.
                            m_bIsShowInterstitialAd = true;
                            m_bIsDismissedInterstitialAd = false;
                        }

                        // 关闭
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            videoAdChayeState = "3";
                            videoAdChayeIsFnh = "1";
                            m_bIsShowInterstitialAd = false;
                            m_bIsDismissedInterstitialAd = true;
                        }
                    };

                    mTempInterstitialAd.setFullScreenContentCallback(mTempInterstitialAdFullScCallback);

                    if (mTempInterstitialAd != null) {
                        if (mActivity != null) {
                            mTempInterstitialAd.show(mActivity);
                        }
                    }
                }
                else
                {
                    // An empty slot fails at once, and no load is started here.
                    videoAdChayeState = "2" ; // 没有可用广告，算展示失败
                    videoAdChayeIsFnh = "1";
                }
            });
    }
    /**
     * Loads directly on the caller's thread; indexes other than 1–3 do nothing.
     */
    public static void loadInterstitialAd(int nIndex)
    {
        if(nIndex == 1)
        {
            loadInterstitialAd1();
        }
        else if(nIndex == 2)
        {
            loadInterstitialAd2();
        }
        else if(nIndex == 3)
        {
            loadInterstitialAd3();
        }
    }

    /**
     * Like loadInterstitialAd, but it checks the ads switch and runs the load on the UI thread.
     */
    public static void loadInterstitialAdByType(int nIndex)
    {
        removeInterAd();

        if(m_bIsHasAd == false)
        {
            return ;
        }
        if (mActivity==null) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            if ( nIndex==1) {
                loadInterstitialAd1();
            }
            else if( nIndex==2)
            {
                loadInterstitialAd2();
            }
            else if( nIndex==3)
            {
                loadInterstitialAd3();
            }
        });
    }

    /**
     * Only with ads turned off does it drop the callbacks and the chosen ad; ads already loaded in
     * the slots are kept.
     */
    public static void removeInterAd()
    {
        if(m_bIsHasAd == false)
        {
            mTempInterstitialAdFullScCallback = null ;
            mInterstitialAd1CallBack = null;
            mInterstitialAd2CallBack = null ;
            mInterstitialAd3CallBack = null ;
            mTempInterstitialAd = null ;
        }
    }


    // 显示隐私权限选项
    public static void showPrivacyOp() {
        if (mActivity==null) {
            return;
        }
        mActivity.runOnUiThread(() ->
        {
            if (mActivity==null) {
                return;
            }

            // Opens the UMP privacy options form on the UI thread, and any form error is ignored.
            UserMessagingPlatform.showPrivacyOptionsForm(
                    mActivity,
                    (FormError formError) -> {
                    });
        });
    }
    /**
     * Returns "1" when UMP says a privacy options entry point is required, otherwise "0"; it reads
     * the consent information obtained in onCreate.
     */
    public static String isPrivacyOptionsRequired() {
        String pd = "0";
        if (consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            pd = "1";
        }
        return pd;
    }

    public static String isLoadBannerAd() {
        return  bannerIsLoadSuccess;
    }
    // 广告收益上报到firebase，并通知lua
    public static void onPaidEventUser(long micros, String currencyCode, int nAdType){
        // Runs on the UI thread; type 1 is banner, 2 is interstitial and 3 is rewarded, and any
        // other type is sent without content_type.
        mActivity.runOnUiThread(() -> {
            try {
                if (mFirebaseAnalytics != null) {
                    Bundle params = new Bundle();
                    if(nAdType == 1)
                    {
                        params.putString("content_type", "Banner");
                    }
                    else if(nAdType ==2)
                    {
                        params.putString("content_type", "Interstitial");
                    }
                    else if(nAdType == 3)
                    {
                        params.putString("content_type", "RewardVideo");
                    }

                    // Micros are converted to currency units; for example, 12,500 micros gives
                    // 0.0125.
                    double revenue = micros/1000000.0d;
                    params.putDouble("value",revenue);
                    params.putString("currency", currencyCode);
                    m_currencyCode = currencyCode ;
                    mFirebaseAnalytics.logEvent("Ad_Impression_Revenue",params);
                    Log.i(TAG, " onPaidEventUser  valueMicros "+micros +" revenue = "+revenue + " currencyCode = " +currencyCode +"  adType = "+nAdType);
                    // Lua receives the revenue as a decimal string, and only when analytics is
                    // available.
                    toLuaGlobalAdrRenvenueFunC(g_NativeGlobalGetAdRevenue, "" + revenue);
                }

            }catch (Exception ss)
            {
                Log.i(TAG, " onPaidEventUser  exceptioen string " + ss);
            }
        });

    }

    public static void getCurVersion(){

    }

    public static void vibrate(int nAdvance) {
        // Vibrates for the given number of milliseconds, using the vibrator service fetched in
        // onCreate.
        myVibrator.vibrate(nAdvance);
    }

    public static String getBuyNoad()
    {
        // Delegates to GooglePayManager, and returns "0" when no manager instance exists.
        if(GooglePayManager.getInstance()!=null)
        {
            return GooglePayManager.getBuyNoad() ;
        }
        else
        {
            return "0" ;
        }
    }



    /**
     * Besides registering the callback, this turns on the foreground/background events sent from
     * onPause and onResume.
     */
    public static void setProductInfoCallFunc(int procode)
    {
        GooglePayManager.getInstance().setProductInfoCallFunc(procode);
        m_isCanShow = true;
    }
    /**
     * Registers through the same setProductInfoCallFunc but does not set m_isCanShow.
     */
    public static void setGoogleBuDanCallFunc(int procode)
    {
        GooglePayManager.getInstance().setProductInfoCallFunc(procode);
    }
    public static void setStartGoogleCallFunc(int procode)
    {
        GooglePayManager.getInstance().setStartGoogleCallFunc(procode);
    }
    public static void dispatchInitBilling(int procode)
    {
        GooglePayManager.getInstance().dispatchInitBilling(procode);
    }
    private static void payWares(String productId)
    {

        GooglePayManager.getInstance().payWares(productId);
    }
    //支付成功回调
    public static void setPayCallFunc(int procode)
    {
        GooglePayManager.getInstance().setPayCallFunc(procode);
    }
    public static void setQueryHistFunc(int procode)
    {
        GooglePayManager.getInstance().setQueryHistFunc(procode);
    }
    /**
     * Reports "0" whatever the device's screen shape.
     */
    public static String getNotchInScreen(){
        return "0" ;
    }

    public static String getVersionInfo(){

        String ret = "";

        return ret;
    }

    /**
     * The id is stored for the consent-update callback in createConsentRequest, and calls made
     * before onCreate has run are ignored.
     */
    public  static void setStartZTCallFunc(int nLuaFunctionID)
    {
        if(instance == null)
        {
            return ;
        }

        m_nStartZTCallFunC = nLuaFunctionID;
    }
	public static void toLuaFunCStatic(final int nLuaFunctionID,final String str) {
        // An id of -1 is skipped; the function is called on the GL thread and then released, so
        // each registered id fires only once.
        if (-1 != nLuaFunctionID && instance != null) {

            instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {

                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nLuaFunctionID, str);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(nLuaFunctionID);

                }
            });
		}
	}
    /**
     * Instance form of toLuaFunCStatic, with the same -1 check and the same release after the
     * call.
     */
    public void toLuaFunC(final int nLuaFunctionID,final String str) {
        if (-1 != nLuaFunctionID && instance != null) {
            instance.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(nLuaFunctionID, str);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(nLuaFunctionID);
                }
            });
        }
    }
    public static void toLuaGlobalFunC(final String funname,final String str) {
        // Posts through the instance field, so it needs onCreate to have run on the task-root
        // instance.
        instance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funname, str);
            }
        });
    }
    public static void toLuaGlobalAdrRenvenueFunC(final String funname,final String str) {
        // Same as toLuaGlobalFunC, but it posts through the cocos2d-x context.
        getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(funname, str);
            }
        });
    }
    public static String getFBIsInstall(){
        // Returns "1" when m_bIsInstallFB is set, otherwise "0".
        return m_bIsInstallFB?"1":"0";
    }
    
    public static void phoneShare(String param1){
        if(mFbSdk == null){
            return;
        }
        if(mainActive == null){
            return;
        }
        // Opens the system chooser to share a fixed plain-text invitation.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String str = "Remember this Ball Sort game? Please play with me!    https://play.google.com/store/apps/details?id=com.example.puzzle";
        sendIntent.putExtra(Intent.EXTRA_TEXT, str);
        mainActive.startActivity(Intent.createChooser(sendIntent, "share"));
    }

    public static void openMail(String param1){
        if(mFbSdk == null){
            return;
        }
        // Gets the FBSdk instance, initializes it with this activity, then hands param1 to
        // openMail.
        FBSdk fbSdk = FBSdk.getInstance();
        if(fbSdk == null){
            return;
        }
        fbSdk.initSdk(mFbSdk);
        fbSdk.openMail(param1);
    }

    public  static  void Share()
    {
        if(mActivity == null){
            return;
        }
        // Runs the GooglePlayCore flow on the UI thread, and its completion and error callbacks do
        // nothing.
        mActivity.runOnUiThread(() -> {
            if(GooglePlayCore.getInstance() == null){
                return;
            }
            if(mActivity == null){
                return;
            }
            GooglePlayCore.launchGooglePlay(mActivity, new GooglePlayCore.GooglePlayFlowListener() {
                @Override
                public void OnCompleteListener() {

                }
                @Override
                public void OnErrorListener() {

                }
            });
        });
    }

    public static void  shareCallBack(String param1){
        if(mFbSdk == null){
            return;
        }
        // Passes param1 to the Lua global g_NativeGlobalShareFunc on the GL thread.
        mFbSdk.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(g_NativeGlobalShareFunc,param1);
            }
        });
    }

    public static void setRemoteResult(String sPipeAdd,String sTopColor)
    {
        // The arguments come in the opposite order from getRemoteResult's output.
        m_sPipeAdd = sPipeAdd;
        m_sTopColor = sTopColor ;
    }

    private void setMidPrivacy(){
        // The user's choice as the UMP form stores it (IAB TCF purpose 1); granted where GDPR does not apply.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Example: gdprApplies 1 with purpose string "1011…" gives consent, "0…" gives none, and a
        // missing gdprApplies counts as granted.
        boolean consent = prefs.getInt("IABTCF_gdprApplies", 0) != 1 || prefs.getString("IABTCF_PurposeConsents", "").startsWith("1");
        // The same flag goes to each mediated network in its own format; Mintegral takes 1 or 0,
        // and Unity takes a committed metadata key.
        VunglePrivacySettings.setGDPRStatus(consent, "1.0.0");
        if(mainActive!=null) {
            AppLovinPrivacySettings.setHasUserConsent(consent, mainActive);
        }
        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        if(mainActive!=null) {
            mBridgeSDK.setConsentStatus(mainActive, consent ? 1 : 0);
        }
        MetaData metaData = new MetaData(this);
        metaData.set("gdpr.consent", consent);
        metaData.commit();
    }

    public void initAppsFlyer(){
        // Delegates to AFApplicationNew.initAppsFlyer, the same call onCreate makes.
        AFApplicationNew.initAppsFlyer();
    }





    private static void sortBigArray() {
        long startTime = System.currentTimeMillis();

        int[] array = new int[10000000];
        //随机生成10000000个 0到1e7的随机数
        for (int i = 0; i < array.length; i++) {
            array[i] = (int) (Math.random() * 1e7);
        }

        //开始排序
        Arrays.sort(array);

        long endTime = System.currentTimeMillis();

        System.out.println("耗时" + (endTime - startTime) + "ms");
        //排序结果
        for (int ii:array){
            System.out.println("  ii == " + ii);
        }
    }
    private void initializeMobileAdsSdk()
    {

        // getAndSet makes this a one-shot gate: the first caller flips the flag and goes on, and
        // every later call returns at once. That matters because createConsentRequest can reach
        // here twice: from the form callback and from the canRequestAds check.
        if (isMobileAdsInitializeCalled.getAndSet(true))
        {
            return;
        }
        // Passing the gate only arms the 20-second timer; m_bInitializationComplete becomes true
        // later, in the MobileAds completion callback.
        delayAdInit();
    }

}
