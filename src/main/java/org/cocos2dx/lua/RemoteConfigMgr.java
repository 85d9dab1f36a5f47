/*
 * Fetches two integer flags from Firebase Remote Config and passes them to Lua as JSON. initData
 * must run first: it stores the activity, sets a 60-second minimum fetch interval, starts a
 * fetch-and-activate and registers a realtime update listener. Each completed fetch, whether it
 * succeeded or not, calls postRemoteConfig, which reads both keys through getLongSafe and calls
 * the Lua global named by g_NativeGlobalGetRemoteConfig.
 */
package org.cocos2dx.lua;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RemoteConfigMgr {
	public static final String PauseAd = "PauseAd";
	public static final String Lv3to4Tut = "Lv3to4Tut";

	private static volatile RemoteConfigMgr instance;
	private AppActivity mActivity = null;
	FirebaseRemoteConfig mFirebaseRemoteConfig;
	public static String g_NativeGlobalGetRemoteConfig = "g_NativeGlobalGetRemoteConfig";
	public static String TAG = "RemoteConfigMgr";
	
	private RemoteConfigMgr(){
		
	}

	public static RemoteConfigMgr getInstance() {
		if (instance == null) {
			synchronized (RemoteConfigMgr.class) {
				if (instance == null) {
					instance = new RemoteConfigMgr();
				}
			}
		}
		return instance;
	}
	
	public void fetchAndActivate() {
		// Both the activity and the config instance are required, so calls made before initData do
		// nothing; the completion listener is scoped to the activity.
		if(mActivity == null || mFirebaseRemoteConfig == null) return;
		mFirebaseRemoteConfig.fetchAndActivate()
				.addOnCompleteListener(mActivity, new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(@NonNull Task<Boolean> task) {
						if (task.isSuccessful()) {
							boolean updated = task.getResult();
						}
						// Posts even when the fetch failed, so Lua still receives the currently
						// active or default values.
						postRemoteConfig();
					}
				});
	}
	
    /**
     * Maps negative values and any exception, such as a null instance before initRemoteConfig, to
     * -1, so Lua cannot tell a missing value from a failure.
     */
    public Long getLongSafe(String key){
		try{
			Long temp = mFirebaseRemoteConfig.getLong(key);
			if(temp == null || temp < 0){
				return -1L;
			}
			return temp;
		}catch (Exception e){
			return -1L;
		}
	}
	
	public void initData(AppActivity t_Activity){
		mActivity = t_Activity;
		initRemoteConfig();
	}
	
	public void initRemoteConfig()
	{
		mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				.setMinimumFetchIntervalInSeconds(60L)
				.build();
		mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
		// The settings are applied asynchronously, and the fetch starts without waiting for them
		// to finish.
		fetchAndActivate();
		addOnConfigUpdateListener();
	}
	
	public void postRemoteConfig(){
		// Produces an object such as {"PauseAd":1,"Lv3to4Tut":-1}; a HashMap gives no fixed key
		// order.
		Map<String, Long> temp = new HashMap();
		temp.put(PauseAd, getLongSafe(PauseAd));
		temp.put(Lv3to4Tut, getLongSafe(Lv3to4Tut));

		String strJson = new JSONObject(temp).toString();
		Log.d(TAG, "postRemoteConfig  strJson: " + strJson);
		// The JSON is still built and logged when no activity is set; only the call into Lua is
		// skipped.
		if (null == mActivity) {
			return;
		}
		AppActivity.toLuaGlobalFunC(g_NativeGlobalGetRemoteConfig, strJson);
	}
	
	public void addOnConfigUpdateListener(){
		// Requires initRemoteConfig to have set the instance first. When the listener reports an
		// error, the code activates the values already fetched and ignores the result.
		mFirebaseRemoteConfig.addOnConfigUpdateListener(new ConfigUpdateListener() {
			@Override
			public void onUpdate(@NonNull ConfigUpdate configUpdate) {
			}

			@Override
			public void onError(@NonNull FirebaseRemoteConfigException error) {
				mFirebaseRemoteConfig.activate()
						.addOnCompleteListener(new OnCompleteListener() {
							@Override
							public void onComplete(@NonNull Task task) {
							}
						});
			}
		});
	}
	
}
