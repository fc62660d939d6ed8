// Stand-in for Play services' Task (service call result, not rebuilt): always complete, listeners run at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Runs on the calling thread before returning, whereas Play services calls this overload's
        // listener on the main thread once the task completes.
        listener.onComplete(this);
        return this;
    }
}
