// Stand-in for Play in-app review: the review manager.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class ReviewManager {
    /** Log tag shared by the review stand-ins. */
    public static final String TAG = "PlayReview";

    /** Test hook: when true, the next request's task fails (the hook then resets to false). */
    public static volatile boolean failNextRequest = false;

    private final Context context;

    public ReviewManager(Context context) {
        this.context = context;
    }

    /** Requests the review info: a task that succeeds with a ReviewInfo, or fails once via the hook. */
    public Task<ReviewInfo> requestReviewFlow() {
        if (failNextRequest) {
            failNextRequest = false;
            Log.i(TAG, "requestReviewFlow -> failure");
            return Task.forFailure(new Exception("review request failed (test hook)"));
        }
        Log.i(TAG, "requestReviewFlow -> success");
        return Task.forResult(new ReviewInfo());
    }

    /** Launches the review flow; the task completes successfully. */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        Log.i(TAG, "launchReviewFlow activity=" + (activity == null ? "null" : activity.getClass().getSimpleName())
                + " info=" + info + " -> complete");
        return Task.forResult(null);
    }
}
