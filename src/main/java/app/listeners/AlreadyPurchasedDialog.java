package app.listeners;

import android.app.AlertDialog;

import com.lanvarel.GameActivity;

/**
 * A Runnable so it can be posted to the UI thread. The OK button has a null listener, so tapping
 * it only dismisses the dialog.
 */
public class AlreadyPurchasedDialog implements Runnable {

    public final GameActivity g;
    public final String itemName;

    public AlreadyPurchasedDialog(GameActivity g, String itemName) {
        this.g = g;
        this.itemName = itemName;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(g);
        builder.setMessage("You have already purchased this item.");
        builder.setNeutralButton("OK", null);
        String appName = GameActivity.appName;
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
