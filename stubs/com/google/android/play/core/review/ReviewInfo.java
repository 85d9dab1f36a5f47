// Stand-in for Play in-app review: the info that a review request gives.
package com.google.android.play.core.review;

public final class ReviewInfo {
    public ReviewInfo() {
    }

    @Override
    public String toString() {
        return "ReviewInfo{}";
    }
}
