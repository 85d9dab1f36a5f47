/*
 * One Robolectric test that launches AppActivity and checks its setup. Test ads must be off and
 * the AdMob id set, and the activity must be stored as instance in both AppActivity and
 * GooglePayManager. Remote config and consent callback 5 must then reach Lua.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lua.Tools.MyTools;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public LuaOutput lua = new LuaOutput();

    @Test
    public void launchTakesReleaseIdsAndStartsRemoteConfigAndConsent() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Callback 5 is set only after setup; waitFor gives the background consent work time, so
        // callback 5 still receives "1".
        AppActivity.setStartZTCallFunc(5);

        assertFalse(MyTools.getInstance().getIsTestAd());
        assertEquals("YOUR_ADMOB_APP_ID_2", AppActivity.APP_ID);
        assertSame(activity, AppActivity.instance);
        assertSame(activity, AppActivity.getInstance());
        assertSame(activity, GooglePayManager.instance);
        assertTrue(lua.waitFor("lua g_NativeGlobalGetRemoteConfig("));
        assertTrue(lua.waitFor("lua function 5(\"1\")"));
    }
}
