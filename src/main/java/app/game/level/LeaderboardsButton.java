/*
 * Pause-menu button that, after a touch, opens the Google Play Games screen listing all
 * leaderboards, or calls connect() when the API client is offline. Every event is passed to the
 * superclass first and then reported as handled.
 */
package app.game.level;

import app.game.core.Game;
import com.google.android.gms.games.Games;

public class LeaderboardsButton extends f.a.c.h.c_2 {
    public final PauseMenuScene owner;
    public boolean wasTouched = false;

    public LeaderboardsButton(PauseMenuScene owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // An a() event plays the click sound if it is loaded and sets wasTouched, which this class
        // never resets.
        if (pSceneTouchEvent.a()) {
            if (this.owner.game.clickSound != null) {
                Game.instance.clickSound.e();
            }
            this.wasTouched = true;
            return true;
        } else if (!pSceneTouchEvent.c() || !this.wasTouched) {
            return true;
        } else {
            // 123456 is the request code for startActivityForResult. When the client is offline
            // this touch only starts a connection attempt.
            if (this.owner.game.apiClient.isConnected()) {
                this.owner.game.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(this.owner.game.apiClient), 123456);
                return true;
            }
            this.owner.game.apiClient.connect();
            return true;
        }
    }
}
