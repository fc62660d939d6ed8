package app.game.level;

import app.game.core.StoreManager;

public class RestartButton extends f.a.c.h.c_2 {
    public final PauseMenuScene owner;

    public RestartButton(PauseMenuScene owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.c()) {
            // Resets the camera to 1200x704 centred at (600, 352) before leaving.
            this.owner.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
            this.owner.camera.i = null;
            this.owner.camera.b(600.0f, 352.0f);
            // Order matters: R() on the level, dismiss this pause scene and clear paused before
            // the same engine and stage are loaded again.
            this.owner.level.R();
            this.owner.game.dismissScene(this.owner);
            this.owner.game.paused = false;
            if (this.owner.game.bonusLevel) {
                StoreManager.instance.loadBonusLevel(this.owner.engine, this.owner.stage);
            } else {
                StoreManager.instance.loadLevel(this.owner.engine, this.owner.stage);
            }
        } else if (pSceneTouchEvent.a()) {
            if (this.owner.game.clickSound != null) {
                this.owner.game.clickSound.e();
            }
        }
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        return true;
    }
}
