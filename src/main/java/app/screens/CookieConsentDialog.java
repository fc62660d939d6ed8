/*
 * Shows a one-time consent notice whose text comes from string resources with an embedded link,
 * and shows it on the activity's UI thread. The isFirstRun flag in the "cookie_google_play_policy"
 * preferences decides whether it appears. While that flag is absent or true, every construction
 * shows the dialog again. Only the close button writes false, after which constructions return at
 * once. When the constructor returns early, dialogBuilder stays null.
 */
package app.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.game.core.Game;

import com.superjungleword.jungleworldadventure.castle.R;

public class CookieConsentDialog {

    public AlertDialog.Builder dialogBuilder;

    public CookieConsentDialog(Activity activity) {
        final String url = "http://www.google.com/intl/pl/policies/privacy/partners/";
        final SharedPreferences prefs = activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);
        // The default of true makes a fresh install show the notice.
        final boolean firstRun = prefs.getBoolean("isFirstRun", true);
        if (!firstRun) return;

        String content1 = Game.instance.activity.getString(R.string.cookies_message1);
        String content2 = Game.instance.activity.getString(R.string.cookies_message2);
        // Html.fromHtml turns the anchor into a link span around content2. content1 comes before
        // the link, and a space sits inside it.
        Spanned content = Html.fromHtml(content1 + "<a href=\"" + url + "\"> " + content2 + "</a>");

        dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(Game.instance.activity.getString(R.string.cookies_title));
        dialogBuilder.setMessage(content);
        // Back and outside taps cannot close the dialog, so the close button is the only way out
        // and the only place the flag is stored.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNeutralButton(Game.instance.activity.getString(R.string.cookies_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                prefs.edit().putBoolean("isFirstRun", false).apply();
            }
        });

        // Posting to the UI thread lets this constructor run from a thread other than the UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog alertDialog = dialogBuilder.create();

                alertDialog.show();

                // The message view is looked up after show(), once the dialog's views exist.
                TextView infoTextView = (TextView) alertDialog.findViewById(android.R.id.message);
                infoTextView.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
                // Without LinkMovementMethod the link is drawn but does not respond to taps.
                infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        });
    }
}
