// Stand-in for Play services tasks: a task that is already complete, successful or failed.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Task<T> {
    private static final String TAG = "Tasks";

    private final boolean successful;
    private final T result;
    private final Exception exception;

    private Task(boolean successful, T result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    /** A task that completed successfully with the given result (used by the other stand-ins). */
    public static <T> Task<T> forResult(T result) {
        return new Task<>(true, result, null);
    }

    /** A task that completed unsuccessfully with the given exception (used by the other stand-ins). */
    public static <T> Task<T> forFailure(Exception exception) {
        return new Task<>(false, null, exception);
    }

    /** The activity is only logged; the listener is called on the main looper. */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The real Task drops this listener when the activity stops.
        Log.d(TAG, "addOnCompleteListener activity=" + (activity == null ? "null" : activity.getClass().getSimpleName())
                + " " + this);
        post(listener);
        return this;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        Log.d(TAG, "addOnCompleteListener " + this);
        post(listener);
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /** The result of a successful task; a failed task throws, carrying its exception. */
    public T getResult() {
        // The real Task throws RuntimeExecutionException here instead.
        if (!successful) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    private void post(OnCompleteListener<T> listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    @Override
    public String toString() {
        return successful ? "Task{success, result=" + result + "}" : "Task{failure, exception=" + exception + "}";
    }
}
