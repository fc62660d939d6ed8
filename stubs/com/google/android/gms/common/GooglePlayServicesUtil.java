// Stand-in for Play services' GooglePlayServicesUtil (sign-in service, not rebuilt): offers no error dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;

public final class GooglePlayServicesUtil {
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        // This always returns null here, whereas Play services returns a dialog for codes the user
        // can resolve.
        return null;
    }
}
