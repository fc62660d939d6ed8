/*
 * On a click, fires an ACTION_SEND intent carrying a fixed promotional text plus a store link, so
 * another app can send it on.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lanvarel.GameActivity;

public class ShareClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public ShareClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The link ends with getPackageName(), so it always matches the installed app's id.
        intent.putExtra(Intent.EXTRA_TEXT, "I played this game on Android." + "\n" + "It's great adventurer with lots of levels and features." + "\n" + "Try it now!" + "\n\n" + "Download from:" + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The text/plain type is what lets text-sharing apps match this intent.
        intent.setType("text/plain");
        activity.startActivity(intent);
    }

}
