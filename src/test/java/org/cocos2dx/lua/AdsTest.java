/*
 * Drives AppActivity's ad and consent flow under Robolectric. It checks the flow through
 * AppActivity's static getters, the views it holds, log lines recorded by ShadowLog and the Lua
 * calls captured by the LuaOutput rule. Each test resets the static state and builds a new
 * activity. startAds then waits for the consent callback to release Lua function 5 and runs the
 * delayed timer task at once. Full-screen ads are checked by calling their stored callbacks and
 * pressing Back.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Rule
    public LuaOutput lua = new LuaOutput();
    private ActivityController<AppActivity> controller;
    private Field task;

    @Before
    public void launch() throws Exception {
        // AppActivity keeps its state in static fields, which outlive one activity, so each test
        // resets them before building a new one.
        AppActivity.m_bInitializationComplete = false;
        AppActivity.m_bIsHasAd = true;
        AppActivity.bannerIsLoadSuccess = "0";
        AppActivity.rewardedVideoAd = null;
        AppActivity.mInterstitialAd1 = AppActivity.mInterstitialAd2 = AppActivity.mInterstitialAd3 = null;
        ConsentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        // Each launch is a first one: no consent answer is kept from an earlier test.
        Field updated = ConsentInformation.class.getDeclaredField("updated");
        updated.setAccessible(true);
        updated.set(UserMessagingPlatform.getConsentInformation(null), false);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The 5 is the Lua function id that the later assertions look for in "lua function 5" and
        // "lua release 5".
        AppActivity.setStartZTCallFunc(5);
        task = AppActivity.class.getDeclaredField("m_pDelayAdTimerTask");
        task.setAccessible(true);
    }

    // Waits for the consent answer, then runs the 20 s timer's work at once.
    private void startAds() throws Exception {
        // The timer field stays null until the consent answer arrives, so it is read only after
        // this wait succeeds.
        assertTrue(lua.waitFor("lua release 5"));
        ((TimerTask) task.get(controller.get())).run();
        lua.pass(0);
    }

    private static List<String> logs(String tag) {
        // Only the message text of each entry for the tag is kept, in logging order.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private int count(String call) {
        // Pattern.quote makes the call text literal, and limit -1 keeps trailing empty parts. For
        // example, splitting "a x a" on "a" gives three parts, so it counts 2.
        return lua.text().split(Pattern.quote(call), -1).length - 1;
    }

    // The stand-in runs shown..dismissed in one task: the project's own "shown" callback runs first
    // so Back is pressed while the ad is on screen, then the show runs to its dismissal.
    private void assertBackIgnoredWhileShown(FullScreenContentCallback callback) {
        callback.onAdShowedFullScreenContent();
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        lua.pass(0);
        assertFalse(lua.text().contains("g_NativeGlobalFunc"));
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        lua.pass(0);
        assertTrue(lua.text().contains("lua g_NativeGlobalFunc(\"ok\")"));
    }

    @Test
    public void consentAnswersLuaOnceThenAdsStartWithHiddenBanner() throws Exception {
        // The consent thread has asked (no answer yet: the main looper holds it) and has gone on.
        for (int i = 0; i < 500 && !logs("UMP").contains("canRequestAds -> false"); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        assertNull(task.get(controller.get()));
        startAds();
        // The joined text must occur exactly once, so the consent answer reaches Lua a single
        // time.
        assertEquals(1, count("lua function 5(\"1\")\nlua release 5"));
        assertEquals("1", AppActivity.isLoadBannerAd());
        assertEquals(View.INVISIBLE, AppActivity.mAdView.getVisibility());
        assertEquals("0", AppActivity.isPrivacyOptionsRequired());
        // The getter reads the status at call time: "0" while NOT_REQUIRED, "1" right after the
        // status is set to REQUIRED.
        ConsentInformation.privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        assertEquals("1", AppActivity.isPrivacyOptionsRequired());
        AppActivity.showPrivacyOp();
        assertTrue(logs("UMP").contains("showPrivacyOptionsForm activity=AppActivity"));
    }

    @Test
    public void bannerShowsHidesSizesReloadsOnceInFlightAndIsRemoved() throws Exception {
        startAds();
        AppActivity.showBannerAd();
        assertEquals(View.VISIBLE, AppActivity.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, AppActivity.mAdView.getVisibility());
        AppActivity.hideBannerAd();
        assertEquals(View.INVISIBLE, AppActivity.bannerLayout.getVisibility());
        assertEquals("320@@50", AppActivity.getBannerAdSize());
        AppActivity.loadBannerAd1();
        assertEquals("4", AppActivity.isLoadBannerAd());
        // The second load comes while the state is still "4".
        AppActivity.loadBannerAd1();
        lua.pass(0);
        assertEquals("1", AppActivity.isLoadBannerAd());
        // The count covers every AdView.loadAd logged in this test, including any made when ads
        // started.
        assertEquals(2, logs("MobileAds").stream().filter(m -> m.startsWith("AdView.loadAd")).count());
        AppActivity.removeBannerAd();
        assertNull(AppActivity.mAdView);
        assertNull(AppActivity.bannerLayout);
    }

    @Test
    public void rewardedLoadsShowsRewardsAndReloads() throws Exception {
        startAds();
        // The first getter reads "4" at first; after lua.pass the other getter reads "3".
        assertEquals("4", AppActivity.hadRewardedVideoAd());
        lua.pass(0);
        assertEquals("3", AppActivity.hadRewardedVideoAd1());
        AppActivity.showRewardedVideo();
        assertBackIgnoredWhileShown(AppActivity.rewardedVideoAdFullScCallback);
        assertEquals("1@@3", AppActivity.videoResult());
        // After a show, the rewarded getter reads "3" again, while interstitial slot 1 reads "4"
        // after its show.
        assertEquals("3", AppActivity.hadRewardedVideoAd1());
        AppActivity.setVideoResult();
        // setVideoResult puts the result back to "0@@0".
        assertEquals("0@@0", AppActivity.videoResult());
    }

    @Test
    public void rewardedWithNoAdReadyFailsAtOnceAndLoads() throws Exception {
        startAds();
        AppActivity.showRewardedVideo();
        // With no ad ready, the result is "1@@2" at once, and the loaded state "3" follows later.
        assertEquals("1@@2", AppActivity.videoResult());
        lua.pass(0);
        assertEquals("3", AppActivity.hadRewardedVideoAd1());
    }

    @Test
    public void interstitialSlotsLoadAfterAdsStartShowOnceAndStopWithoutAds() throws Exception {
        // Before startAds, loading slot 1 leaves it at "4".
        AppActivity.loadInterstitialAdByType(1);
        lua.pass(0);
        assertEquals("4", AppActivity.hadChayeVideoAd1());
        startAds();
        AppActivity.loadInterstitialAdByType(1);
        AppActivity.loadInterstitialAd(2);
        AppActivity.loadInterstitialAdByType(3);
        lua.pass(0);
        // Concatenates the three slot codes, one per slot.
        assertEquals("333", AppActivity.hadChayeVideoAd1() + AppActivity.hadChayeVideoAd2() + AppActivity.hadChayeVideoAd3());
        AppActivity.InterstitialAdShow(1);
        assertBackIgnoredWhileShown(AppActivity.mTempInterstitialAdFullScCallback);
        assertEquals("1@@3", AppActivity.getShowAdChayeResult());
        assertEquals("4", AppActivity.hadChayeVideoAd1());
        AppActivity.InterstitialAdShow(1);
        assertEquals("1@@2", AppActivity.getShowAdChayeResult());
        AppActivity.setShowAdChayeResult();
        assertEquals("0@@0", AppActivity.getShowAdChayeResult());

        // With isHasAd(0), a load request leaves the slot at "4" and no banner view exists.
        AppActivity.isHasAd(0);
        AppActivity.loadInterstitialAdByType(1);
        lua.pass(0);
        assertNull(AppActivity.mAdView);
        assertEquals("4", AppActivity.hadChayeVideoAd1());
    }

    @Test
    public void paidEventsLogRevenueWithTypeAndReachLua() throws Exception {
        startAds();
        AppActivity.loadInterstitialAd(1);
        AppActivity.hadRewardedVideoAd();
        lua.pass(0);
        AppActivity.InterstitialAdShow(1);
        AppActivity.showRewardedVideo();
        lua.pass(0);
        // The total event carries the value passed in, 0.05. Each earlier impression logs 0.0025
        // with its content type: banner, interstitial, then rewarded.
        AppActivity.onRenvenueSend("0.05");
        String revenue = "logEvent Ad_Impression_Revenue {content_type=%s, currency=USD, value=0.0025}";
        assertEquals(Arrays.asList(String.format(revenue, "Banner"), String.format(revenue, "Interstitial"),
                        String.format(revenue, "RewardVideo"), "logEvent Total_Ads_Revenue_001 {currency=USD, value=0.05}"),
                logs("FirebaseAnalytics").stream().filter(m -> m.startsWith("logEvent")).collect(Collectors.toList()));
        // Lua receives the per-impression revenue once for each of the three impressions.
        assertEquals(3, count("lua g_NativeGlobalGetAdRevenue(\"0.0025\")"));
    }

    @Test
    public void destroyDropsEveryAd() throws Exception {
        startAds();
        for (int n = 1; n <= 3; n++) {
            AppActivity.loadInterstitialAd(n);
        }
        AppActivity.hadRewardedVideoAd();
        lua.pass(0);
        assertEquals("3333", readiness());
        // Runs the lifecycle to destroy in order; afterwards all four codes read "4" and the
        // banner view is null.
        controller.pause().stop().destroy();
        assertEquals("4444", readiness());
        assertNull(AppActivity.mAdView);
    }

    private static String readiness() {
        return AppActivity.hadChayeVideoAd1() + AppActivity.hadChayeVideoAd2() + AppActivity.hadChayeVideoAd3()
                + AppActivity.hadRewardedVideoAd1();
    }
}
