// Stand-in for Play in-app review: the factory of the review manager.
package com.google.android.play.core.review;

import android.content.Context;
import android.util.Log;

import d3.b_2;

public final class a_2 {
    private a_2() {
    }

    /** A review manager bound to the given context. */
    public static b_2 a(Context context) {
        Log.i(b_2.TAG, "create manager context=" + (context == null ? "null" : context.getClass().getSimpleName()));
        return new b_2(context);
    }
}
