// Stand-in for Play in-app review: the factory of the review manager.
package com.google.android.play.core.review;

import android.content.Context;
import android.util.Log;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    /** A review manager bound to the given context. */
    public static ReviewManager create(Context context) {
        Log.i(ReviewManager.TAG, "create manager context=" + (context == null ? "null" : context.getClass().getSimpleName()));
        return new ReviewManager(context);
    }
}
