/*
 * A callback for one LevelScreen. When called, it shows an ad if a string resource says so, then
 * marks the screen's level as completed.
 */
package app.menus;

import app.game.core.Game;

import com.lanvarel.GameActivity;
import com.superjungleword.jungleworldadventure.castle.R;

public class LevelCompleteListener implements f.a.b.d.f.a_2 {


    public LevelCompleteListener(LevelScreen screen) {
        this.screen = screen;
    }

    public final LevelScreen screen;

    @Override
    public void a(f.a.b.d.f.b_2 handler) {
        GameActivity activity = Game.instance.activity;
        String showAds = activity.getString(R.string.show_ad_in_level_complete_scene);
        // The comparison is exact and case-sensitive, so "True" shows no ad.
        if (showAds.equals("true")) activity.showAd();
        // The next-level, timed-level and bonus-level buttons do nothing until this flag is true.
        screen.levelCompleted = true;
    }

}
