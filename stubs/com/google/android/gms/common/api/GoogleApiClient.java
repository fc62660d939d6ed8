// Stand-in for Play services' GoogleApiClient (sign-in service, not rebuilt): connect() succeeds on the main
// thread unless a test made the next connect fail.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private static ConnectionResult nextFailure;
    private final List<ConnectionCallbacks> callbacks;
    private final List<OnConnectionFailedListener> failedListeners;
    private volatile boolean connected;

    private GoogleApiClient(Builder builder) {
        callbacks = builder.callbacks;
        failedListeners = builder.failedListeners;
    }

    /** Tests: the next connect() of any client fails with this result. */
    public static synchronized void failNextConnect(ConnectionResult result) {
        nextFailure = result;
    }

    private static synchronized ConnectionResult takeFailure() {
        ConnectionResult result = nextFailure;
        nextFailure = null;
        return result;
    }

    /**
     * Once set, this stays true: unlike the Play services client, there is no disconnect here.
     */
    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        // Nothing is bound to a service; the outcome is only posted to the main looper, so
        // callbacks run only once a test lets that looper run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) return;
                ConnectionResult failure = takeFailure();
                if (failure != null) {
                    for (OnConnectionFailedListener listener : failedListeners) listener.onConnectionFailed(failure);
                } else {
                    connected = true;
                    for (ConnectionCallbacks callback : callbacks) callback.onConnected(null);
                }
            }
        });
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
        private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListeners.add(listener);
            return this;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
