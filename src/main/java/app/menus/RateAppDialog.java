/*
 * A Runnable that shows a three-button rating prompt on the screen's activity. Later cancels the
 * dialog and only sets the in-memory ratePromptDismissed flag on Game.instance. OK and Never both
 * store gameRated as true in the given preferences. OK also opens the app's store page through a
 * market: URI built from the package name. Whatever reads these flags to decide when to prompt
 * lives outside this class.
 */
package app.menus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import app.game.core.Game;

import com.superjungleword.jungleworldadventure.castle.R;

public class RateAppDialog implements Runnable {

    public final SharedPreferences prefs;
    public final LevelScreen screen;

    public RateAppDialog(LevelScreen screen, SharedPreferences prefs) {
        this.screen = screen;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        // The builder uses screen.activity, while the message text comes from
        // Game.instance.activity's resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(screen.activity);
        builder.setMessage(Game.instance.activity.getString(R.string.rate));
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // This flag lives on the shared Game object, not in preferences, so it lasts only
                // as long as that object does.
                Game.instance.ratePromptDismissed = true;
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // gameRated is written before the store is opened, so the choice is recorded
                // whatever startActivity does next.
                prefs.edit().putBoolean("gameRated", true).apply();
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + Game.instance.activity.getPackageName()));
                Game.instance.activity.startActivity(viewIntent);
            }
        });
        // Never stores the same flag as OK but opens nothing.
        builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean("gameRated", true).apply();
            }
        });
        // show() creates and shows the dialog in one call, so run() has to execute on the UI
        // thread.
        builder.show();
    }

}
