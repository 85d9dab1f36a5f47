/*
 * Keeps one shared instance that holds an Activity and opens a mail chooser addressed to the given
 * recipient.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class FBSdk {
    private static volatile FBSdk instance;
    private Activity mActivity = null;

    public static FBSdk getInstance() {
        // The volatile field and the second check under the lock let concurrent first calls create
        // only one instance.
        if (instance == null) {
            synchronized (FBSdk.class) {
                if (instance == null) {
                    instance = new FBSdk();
                }
            }
        }
        return instance;
    }

    private FBSdk() {

    }

    public void initSdk(Activity activity) {
        mActivity = activity;
    }

    public void openMail(String param1) {
        // Does nothing until initSdk has stored an Activity.
        if (mActivity == null) {
            return;
        }
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + param1));
        mActivity.startActivity(Intent.createChooser(mailIntent, "mail"));
    }
}
