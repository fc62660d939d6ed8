/*
 * Pause-menu button that, after a touch, opens the Google Play Games achievements screen, or asks
 * the API client to connect if it is not connected. Each event goes to the superclass handler
 * first, and every path returns true, so the event is always consumed.
 */
package app.game.level;

import app.game.core.Game;
import com.google.android.gms.games.Games;

public class AchievementsButton extends f.a.c.h.c_2 {
    public final PauseMenuScene owner;
    public boolean wasTouched = false;

    public AchievementsButton(PauseMenuScene owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // An a() event plays the click sound when one is loaded and arms the button. wasTouched is
        // never cleared in this class.
        if (pSceneTouchEvent.a()) {
            if (this.owner.game.clickSound != null) {
                Game.instance.clickSound.e();
            }
            this.wasTouched = true;
            return true;
        } else if (!pSceneTouchEvent.c() || !this.wasTouched) {
            return true;
        } else {
            // 1234567 is the request code given to startActivityForResult. Without a connection
            // only connect() is called, so this touch starts no activity.
            if (Game.instance.apiClient.isConnected()) {
                Game.instance.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(this.owner.game.apiClient), 1234567);
                return true;
            }
            Game.instance.apiClient.connect();
            return true;
        }
    }
}
