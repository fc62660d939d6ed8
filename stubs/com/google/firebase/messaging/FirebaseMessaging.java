// Stand-in for Firebase Messaging (push service, not rebuilt): the shared instance and its topic manager.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final b.c.c.q.u c = new b.c.c.q.u();

    public static FirebaseMessaging a() {
        return INSTANCE;
    }
}
