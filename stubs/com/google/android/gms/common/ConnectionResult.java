// Stand-in for Play services' ConnectionResult (sign-in service, not rebuilt): an error code, maybe resolvable.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
    private final int errorCode;
    private final boolean resolvable;

    public ConnectionResult(int errorCode, boolean resolvable) {
        this.errorCode = errorCode;
        this.resolvable = resolvable;
    }

    public boolean hasResolution() {
        return resolvable;
    }

    /** Opens the sign-in screen; its result comes back to the activity under requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Play services sends its PendingIntent with startIntentSenderForResult, whereas here a
        // plain intent with its own action is started instead.
        if (resolvable) activity.startActivityForResult(new Intent("com.google.android.gms.common.RESOLVE"), requestCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + ", resolvable=" + resolvable + "}";
    }
}
