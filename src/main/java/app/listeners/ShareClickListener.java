package app.listeners;

import android.content.Intent;
import android.view.View;

import com.lanvarel.GameActivity;

public class ShareClickListener implements View.OnClickListener {

    public final GameActivity activity;

    public ShareClickListener(GameActivity g) {
        this.activity = g;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        // The store link is built from the running package name, so it follows the application id
        // of whichever build is installed.
        i.putExtra(Intent.EXTRA_TEXT, "I played this game on Android." + "\n" + "It's great adventurer with lots of levels and features." + "\n" + "Try it now!" + "\n\n" + "Download from:" + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        i.setType("text/plain");
        activity.startActivity(i);
    }

}
