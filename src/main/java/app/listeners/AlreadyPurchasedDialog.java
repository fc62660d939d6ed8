/*
 * A Runnable that builds an alert on the stored activity and shows it with a fixed
 * already-purchased text and a single OK button.
 */
package app.listeners;

import android.app.AlertDialog;

import com.lanvarel.GameActivity;

public class AlreadyPurchasedDialog implements Runnable {

    public final GameActivity activity;
    public final String message;

    public AlreadyPurchasedDialog(GameActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The dialog is built on the stored activity, so run() has to execute on that activity's
        // UI thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("You have already purchased this item.");
        // A null listener means OK only dismisses the dialog.
        builder.setNeutralButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
