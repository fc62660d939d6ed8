/*
 * Pause-menu button that plays the click sound and arms itself on an a() event. On a later c()
 * event it hands the owner an AdRewardHandler built from its camera, game, resources and stage
 * group. Every event is reported as handled.
 */
package app.game.level;

import app.game.core.Game;

public class RetryButton extends f.a.c.h.c_2 {
    public final PauseMenuScene owner;
    public boolean wasTouched = false;

    public RetryButton(PauseMenuScene owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.a()) {
            if (this.owner.game.clickSound != null) {
                Game.instance.clickSound.e();
            }
            this.wasTouched = true;
            return true;
        } else if (!pSceneTouchEvent.c() || !this.wasTouched) {
            return true;
        } else {
            // The group is (stage - 1) / 20 in integer division, so stages 1 to 20 give 0 and
            // stages 21 to 40 give 1.
            this.owner.a(new AdRewardHandler(this.owner.camera, this.owner.game, this.owner.resources, this.owner, false, (this.owner.stage - 1) / 20, null, false), false, true, true);
            return true;
        }
    }
}
