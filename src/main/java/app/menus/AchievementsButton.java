/*
 * A button on LevelSelectScene with a two-step touch flow. An event whose a() is true plays the
 * click sound and sets pressed. A later event whose c() is true opens the Games achievements
 * screen when the shared API client is connected, and otherwise starts connecting it.
 */
package app.menus;

import app.game.core.Game;

import com.google.android.gms.games.Games;

public class AchievementsButton extends f.a.c.h.c_2 {
    public boolean pressed;


    public AchievementsButton(LevelSelectScene ls, float pX, float pY, f.a.f.c.j.c_2 button, f.a.f.e.e_2 vbom) {

        super(pX, pY, button, vbom);
        this.pressed = false;
        this.levelSelect = ls;
    }

    public final LevelSelectScene levelSelect;

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        // The base handler runs first for every event.
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.a()) {
            // clickSound can be null; then the press is silent.
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.c() && pressed) {
            if (Game.instance.apiClient.isConnected()) {
                // Request code that the activity gets back in onActivityResult.
                int id = 1234567;
                // levelSelect.apiClient is the client that LevelSelectScene copied from
                // Game.instance when it was built.
                Game.instance.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(levelSelect.apiClient), id);
            }
            else Game.instance.apiClient.connect();
        }
        return true;
    }
}
