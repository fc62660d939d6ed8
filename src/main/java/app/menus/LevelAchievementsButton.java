/*
 * A button on LevelScreen. An event whose a() is true plays the click sound and sets pressed. A
 * later event whose c() is true opens the Games achievements screen when Game.instance.apiClient
 * is connected, and otherwise starts connecting it.
 */
package app.menus;

import app.game.core.Game;

import com.google.android.gms.games.Games;

public class LevelAchievementsButton extends f.a.c.h.c_2 {
    public boolean pressed;


    public LevelAchievementsButton(LevelScreen screen, float pX, float pY, f.a.f.c.j.c_2 button, f.a.f.e.e_2 vbom) {

        super(pX, pY, button, vbom);
        this.pressed = false;
        // The stored screen supplies the API client that the achievements intent is built from.
        this.screen = screen;
    }

    public final LevelScreen screen;

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.c() && pressed) {
            // When the client is not connected, this tap only calls connect() and opens nothing.
            if (Game.instance.apiClient.isConnected()) {
                // Request code that the activity gets back in onActivityResult.
                int id = 1234567;
                Game.instance.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(screen.apiClient), id);
            }
            else Game.instance.apiClient.connect();
        }
        return true;
    }
}
