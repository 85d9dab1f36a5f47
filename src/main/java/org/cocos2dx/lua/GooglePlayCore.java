package org.cocos2dx.lua;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Singleton holder, but launchGooglePlay is static and needs no instance.
 */
public class GooglePlayCore {
    private static volatile GooglePlayCore instance;

    public interface GooglePlayFlowListener{
        void OnCompleteListener();
        void OnErrorListener();
    }

    public static GooglePlayCore getInstance() {
        if (instance == null) {
            synchronized (GooglePlayCore.class) {
                if (instance == null) {
                    instance = new GooglePlayCore();
                }
            }
        }
        return instance;
    }

    private GooglePlayCore(){

    }

    /*
    Requests the in-app review info and launches the review flow.
    The listener is told when the flow has finished, or when the request failed.
     */
    public static void launchGooglePlay(@NonNull Activity activity, GooglePlayFlowListener listener){
        // The manager comes from the review library's factory bound to this activity; the same
        // instance must both request the info and launch the flow.
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(requestTask -> {
            if (requestTask.isSuccessful()) {
                // The flow is only launched with the ReviewInfo from a successful request; a
                // failed request goes straight to OnErrorListener instead.
                Task<Void> flow = reviewManager.launchReviewFlow(activity,requestTask.getResult());
                flow.addOnCompleteListener(flowTask -> {
                    // The flow has finished; no matter the result, continue app flow.
                    if (listener != null) {
                        listener.OnCompleteListener();
                    }
                });
            }else {
                if (listener != null) {
                    listener.OnErrorListener();
                }
            }
        });
    }

}
