/*
 * Robolectric tests of MyGameUI's notch and status bar measures and of the app's device admin
 * receiver. launchWithCutout feeds a display cutout into the window's insets controller and idles
 * the looper so the activity sees it. The notch tests then vary the bounding rect, the
 * manufacturer and a system feature. The admin test resolves the receiver for
 * ACTION_DEVICE_ADMIN_ENABLED, builds its admin info, and then delivers the broadcast.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DeviceAdminReceiver;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.InsetsController;
import android.view.InsetsState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class NotchAndAdminTest {
    private static AppActivity launchWithCutout(Rect boundingTop) {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        InsetsController controller = activity.getWindow().getDecorView().getViewRootImpl().getInsetsController();
        // A copy of the current insets state gets a cutout with a 90 px top safe inset and the
        // given top bounding rect. onStateChanged followed by an idle delivers it as if the system
        // had sent it.
        InsetsState state = new InsetsState(controller.getState(), true);
        state.setDisplayCutout(new DisplayCutout(Insets.of(0, 90, 0, 0), null, boundingTop, null, null));
        controller.onStateChanged(state);
        shadowOf(activity.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cutoutWithBoundingRectsIsANotchScaledToTheDesignWidth() {
        AppActivity activity = launchWithCutout(new Rect(100, 0, 220, 90));
        int width = activity.getResources().getDisplayMetrics().widthPixels;

        assertTrue(MyGameUI.hasNotchInScreen(activity));
        // The height is scaled from pixels to a 750-wide design; e.g. on a 1080 px wide screen, 90
        // / (1080 / 750) = 62.5.
        assertEquals(90 / (width / 750.0), MyGameUI.getNotchHeight(activity), 1e-9);
    }

    @Test
    public void withoutBoundingRectsTheMakersCheckDecides() {
        AppActivity activity = launchWithCutout(null);
        // With no bounding rect, no maker alone marks a notch, and the Huawei size is 0. Only the
        // oppo screen feature turns the answer true, while the manufacturer is still oppo from the
        // loop's last pass.
        ShadowBuild.setManufacturer("");
        assertFalse(MyGameUI.hasNotchInScreen(activity));

        for (String maker : new String[] {"HUAWEI", "xiaomi", "vivo", "oppo"}) {
            ShadowBuild.setManufacturer(maker);
            assertFalse(maker, MyGameUI.hasNotchInScreen(activity));
        }
        assertEquals(0, MyGameUI.getNotchSizeAtHuaWei(activity));
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(MyGameUI.hasNotchInScreen(activity));
    }

    @Test
    public void statusBarHeightNeedsTheResources() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Without resources the height is 0; after setMyGameUIResource it equals the platform's
        // status_bar_height dimension.
        MyGameUI.mResource = null;
        assertEquals(0, MyGameUI.getSysStatusBarHeight());

        MyGameUI.setMyGameUIResource(activity);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(id), MyGameUI.getSysStatusBarHeight());
    }

    @Test
    public void deviceAdminEnabledBroadcastReachesTheReceiverWithItsPolicy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent enabled = new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED);
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(enabled, PackageManager.GET_META_DATA);
        // DeviceAdminInfo reads the receiver's device admin metadata and throws if that metadata
        // is missing, so this step also checks the declared policy file.
        DeviceAdminInfo info = new DeviceAdminInfo(app, found.get(0));
        assertEquals(MyDeviceAdminReceiver.class.getName(), info.getReceiverName());

        // After the broadcast and an idle, the first receiver registered for the intent must be a
        // MyDeviceAdminReceiver.
        app.sendBroadcast(enabled);
        shadowOf(app.getMainLooper()).idle();
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(enabled);
        assertTrue(receivers.get(0) instanceof MyDeviceAdminReceiver);
    }
}
