/*
 * A LevelScreen button that uses the same flow as LeaderboardsButton. An event whose a() is true
 * plays the click and sets pressed. A later c() event opens the Games list of all leaderboards if
 * Game.instance.apiClient is connected, and otherwise calls connect().
 */
package app.menus;

import app.game.core.Game;

import com.google.android.gms.games.Games;

public class LevelLeaderboardsButton extends f.a.c.h.c_2 {
    public boolean pressed;


    public LevelLeaderboardsButton(LevelScreen screen, float pX, float pY, f.a.f.c.j.c_2 button, f.a.f.e.e_2 vbom) {

        super(pX, pY, button, vbom);
        this.pressed = false;

    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.c() && pressed) {
            // When the client is not connected, this tap starts connecting and opens nothing.
            if (Game.instance.apiClient.isConnected()) {
                // Request code that the activity gets back in onActivityResult.
                int id = 123456;
                Game.instance.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(Game.instance.apiClient), id);
            }
            else Game.instance.apiClient.connect();
        }
        return true;
    }
}
