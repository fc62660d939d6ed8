// Stand-in for Firebase Analytics (analytics service, not rebuilt): one per getInstance call (the activity's);
// logged events are kept for tests.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /** Logged events as "name Bundle[{key=value}]", in order. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** Which of the two logging paths callers take; both record alike. */
    public boolean c;
    public final Recorder a = new Recorder();
    public final Recorder b = a;

    public static FirebaseAnalytics getInstance(Context context) {
        // Firebase returns one shared instance, while each call here gives a fresh one with its
        // own event list.
        return new FirebaseAnalytics();
    }

    public final class Recorder {
        public Recorder zzh() {
            return this;
        }

        public void zza(String name, Bundle params) {
            events.add(name + " " + params);
        }

        public void zza(String origin, String name, Bundle params, boolean fromApp) {
            zza(name, params);
        }
    }
}
