/*
 * Starts the AppsFlyer SDK on demand. initAppsFlyer uses the static isInitAF flag so that setup
 * runs once. It registers the dev key with a conversion listener, then starts tracking against the
 * running AppActivity's Application and logs whether the launch report was accepted. If setup
 * throws, the flag is cleared so a later call tries again.
 */
package org.cocos2dx.lua;

import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public class AFApplicationNew {
    static  final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Set before setup begins, so a repeated call made while setup is running returns early. It is
     * cleared only when setup throws.
     */
    public static boolean isInitAF = false;

    public static void initAppsFlyer()
    {
        Log.d("AFApplicationNew","onCreate called 111 ");
        if (isInitAF)
        {
            return;
        }
        // The flag is raised before the try block, so only one caller gets past the guard above
        // even if setup fails partway.
        isInitAF = true;
        try {
            Log.d("AFApplicationNew","onCreate called 222 ");
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {

                }
                @Override
                public void onConversionDataFail (String errorMessage) {

                }
                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {

                }
                @Override
                public void onAttributionFailure(String errorMessage) {

                }
            };
            AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, AppActivity.getInstance());

            // The start call reads the Application from AppActivity.getInstance(). A null instance
            // throws here, and the catch below resets the flag.
            AppsFlyerLib.getInstance().start(AppActivity.getInstance().getApplication(), AF_DEV_KEY, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    Log.d("AFApplicationNew", "Launch sent successfully, got 200 response code from server");
                }

                @Override
                public void onError(int errorCode, @NonNull String errorDescription) {
                    // Failure is only logged and the flag stays set, so a rejected launch report
                    // is not retried by calling initAppsFlyer again.
                    Log.d("AFApplicationNew", "Launch failed to be sent:\n" +
                            "Error code: " + errorCode + "\n"
                            + "Error description: " + errorDescription);
                }
            });

        }catch (Exception e)
        {
            // Not started: a later call tries again.
            isInitAF = false;
            Log.e("AFApplicationNew", "init failed", e);
        }

    }

    public static void appsflyerEvent(String eventName,String eventKey,String eventValue ,String astUID)
    {
    }
}
