/*
 * Robolectric tests of AppActivity's calls to outside SDKs and to Lua. They cover the consent
 * passed to ad networks, the AppsFlyer start, remote config, back key and lifecycle notices,
 * language codes, analytics and crash reports, vibration, share and mail intents, and the review
 * flow. Results are read from static fields of the stubbed SDK classes, from the log tags those
 * stubs write, and from the Lua calls that the LuaOutput rule captures. Tests that need background
 * work use lua.waitFor, which sleeps as well as moving the main looper clock.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.appsflyer.AppsFlyerLib;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;


@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    @Rule
    public LuaOutput lua = new LuaOutput();

    /**
     * Joins every message of one log tag with newlines, so a test can search across calls.
     */
    private static String logs(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    private static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so the piece count minus one is the match
        // count; e.g. "a,b," split on "," gives 3 pieces, so 2 matches. quote keeps characters
        // like '(' or '.' in part literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void launchReportsConsentAndStartsAppsFlyerOnce() {
        // The flag is cleared so that the init runs even if an earlier test set it. The log must
        // still show exactly one init, although initAppsFlyer is also called by hand after setup.
        AFApplicationNew.isInitAF = false;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        lua.pass(0);
        activity.initAppsFlyer();

        // With no answer stored, consent is reported as given to each network: Vungle and AppLovin
        // get true, MBridge gets status 1, and the Unity metadata commits true.
        assertEquals(Boolean.TRUE, VunglePrivacySettings.gdprConsent);
        assertEquals(Boolean.TRUE, AppLovinPrivacySettings.hasUserConsent);
        assertEquals(Integer.valueOf(1), MBridgeSDKFactory.getMBridgeSDK().consentStatus);
        assertEquals(Boolean.TRUE, MetaData.committed.get("gdpr.consent"));
        assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerLib.getInstance().getDevKey());
        assertEquals(1, count(logs("AppsFlyer"), "init devKey="));
        assertTrue(logs("AFApplicationNew").contains("Launch sent successfully"));
    }

    @Test
    public void consentDeclinedInTheFormReachesEveryNetwork() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Callback 5 is set before the prefs are written. gdprApplies 1 with no purpose granted
        // records a decline, and the release of callback 5 shows that the consent step finished.
        AppActivity.setStartZTCallFunc(5);
        // The form keeps the user's choice as IAB TCF data; the stand-in's form is dismissed after the answer.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "0000000000").commit();
        assertTrue(lua.waitFor("lua release 5"));
        lua.pass(0);

        // Each network then gets the refusal: false flags, and MBridge status 0.
        assertEquals(Boolean.FALSE, VunglePrivacySettings.gdprConsent);
        assertEquals(Boolean.FALSE, AppLovinPrivacySettings.hasUserConsent);
        assertEquals(Integer.valueOf(0), MBridgeSDKFactory.getMBridgeSDK().consentStatus);
        assertEquals(Boolean.FALSE, MetaData.committed.get("gdpr.consent"));
    }

    @Test
    public void activityThatIsNotTaskRootSkipsSetup() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // An activity that is not the task root must not become AppActivity.instance.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
        assertNotSame(controller.get(), AppActivity.instance);
    }

    @Test
    public void remoteConfigReachesLuaAndIsActivatedAgainOnUpdateError() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The fetched config JSON reaches Lua only after background work, hence waitFor rather
        // than a single pass.
        assertTrue(lua.waitFor("lua g_NativeGlobalGetRemoteConfig(\"{\"Lv3to4Tut\":0,\"PauseAd\":1}\")"));

        // An error from the update listener must still lead to an activate call, logged as
        // returning true.
        FirebaseRemoteConfig.getInstance().getConfigUpdateListener().onError(new FirebaseRemoteConfigException("update failed"));
        assertTrue(logs("FirebaseRemoteConfig").contains("activate -> true"));
    }

    @Test
    public void backPauseAndResumeReachLua() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // With m_isCanShow false and no product callback set, the back key sends "ok" to
        // g_NativeGlobalFunc, while pause and resume send nothing to g_NativeGlobalEnterinFunc.
        AppActivity.m_isCanShow = false;
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().resume();
        lua.pass(0);
        assertTrue(lua.text().contains("lua g_NativeGlobalFunc(\"ok\")"));
        assertFalse(lua.text().contains("g_NativeGlobalEnterinFunc"));

        // After the product callback is set, the same pause and resume send "0" and then "1".
        AppActivity.setProductInfoCallFunc(7);
        controller.pause().resume();
        lua.pass(0);
        assertTrue(lua.text().contains("lua g_NativeGlobalEnterinFunc(\"0\")\nlua g_NativeGlobalEnterinFunc(\"1\")"));
    }

    @Test
    public void languageCodesFollowTheDeviceLocale() {
        // Each pair is a language tag and the code getLanguage must return for it. The tag doubles
        // as the assertion message, so a failure names the locale. "in" is Java's older code for
        // Indonesian.
        String[][] cases = {{"zh-CN", "15"}, {"zh-TW", "16"}, {"ms-MY", "13"}, {"vi-VN", "11"},
                {"in-ID", "12"}, {"th-TH", "14"}, {"pt-BR", "4"}, {"pt-PT", "3"}, {"en-US", "0"}};
        for (String[] c : cases) {
            Locale.setDefault(Locale.forLanguageTag(c[0]));
            assertEquals(c[0], c[1], AppActivity.getLanguage());
        }
    }

    @Test
    public void analyticsAndCrashReportsAreSent() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.analytics("level_end", "3", "120", "0", "2026-12-13");
        AppActivity.crashlytics("boom", "level3");

        // The four event values arrive as parameters Ad, end_date, score and value of a level_end
        // event.
        assertTrue(logs("FirebaseAnalytics").contains("logEvent level_end {Ad=0, end_date=2026-12-13, score=120, value=3}"));
        String crash = logs("FirebaseCrashlytics");
        // The crash report must set key MeaningOfLife=42 and user id 123. It must record a
        // Throwable "boom" caused by one with the message "level3".
        assertTrue(crash.contains("setCustomKey MeaningOfLife=42"));
        assertTrue(crash.contains("setUserId 123"));
        assertTrue(crash.contains("recordException java.lang.Throwable: boom; caused by java.lang.Throwable: level3"));
    }

    @Test
    public void remoteResultVibrateShareCallbackAndFbInstall() {
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.setRemoteResult("2", "1");
        AppActivity.vibrate(200);
        AppActivity.shareCallBack("done");
        lua.pass(0);

        // setRemoteResult("2", "1") reads back as "1@@2": the two values in reverse order, joined
        // by "@@". Vibrate forwards 200 ms, and getFBIsInstall gives "0" here.
        assertEquals("1@@2", AppActivity.getRemoteResult());
        assertEquals(200, shadowOf(AppActivity.myVibrator).getMilliseconds());
        assertTrue(lua.text().contains("lua g_NativeGlobalShareFunc(\"done\")"));
        assertEquals("0", AppActivity.getFBIsInstall());
    }

    @Test
    public void shareAndMailStartChoosers() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.phoneShare("x");
        // The share intent is read from the EXTRA_INTENT of the started activity and must carry a
        // store link for com.example.puzzle.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.puzzle"));

        AppActivity.openMail("support@example.com");
        // The mail intent is a SENDTO whose data is the mailto address.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
    }

    @Test
    public void rateLaunchesTheReviewFlowOnlyAfterASuccessfulRequest() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The first review request fails, so no launch is logged; the next Share must reach
        // launchReviewFlow with AppActivity.
        ReviewManager.failNextRequest = true;
        AppActivity.Share();
        lua.pass(0);
        assertFalse(logs("PlayReview").contains("launchReviewFlow"));

        AppActivity.Share();
        lua.pass(0);
        assertTrue(logs("PlayReview").contains("launchReviewFlow activity=AppActivity"));
    }
}
