/*
 * Stores a message and the handler that supplies the activity. run reads handler.game.activity
 * only when it executes, so the activity in use at that moment is the Context.
 */
package app.game.level;

import android.widget.Toast;

/** Shows a store message as a short Toast; StoreItemButton posts it to the UI thread. */
public class ToastRunnable implements Runnable {
    public final AdRewardHandler handler;
    public final String message;

    public ToastRunnable(AdRewardHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(handler.game.activity, message, Toast.LENGTH_SHORT).show();
    }
}
