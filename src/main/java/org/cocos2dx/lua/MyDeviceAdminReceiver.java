/*
 * Receives device-admin broadcasts; enabling only delegates to the base receiver and adds no
 * behavior of its own.
 */
package org.cocos2dx.lua;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

public class MyDeviceAdminReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
    }
}
