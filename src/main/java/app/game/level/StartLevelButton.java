/*
 * Pause-menu button that, on a c() event, resets the camera and records the stage group to show.
 * It then tears down the level and this pause scene and loads the menu with the level select
 * flagged. An a() event only plays the click sound.
 */
package app.game.level;

import app.game.core.Game;
import app.game.core.StoreManager;

public class StartLevelButton extends f.a.c.h.c_2 {
    public final PauseMenuScene owner;

    public StartLevelButton(PauseMenuScene owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.c()) {
            // The camera gets a null a(), a 1200x704 area, a null i and b(600, 240).
            this.owner.camera.a((f.a.b.c.b.a_2) null);
            this.owner.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
            this.owner.camera.i = null;
            this.owner.camera.b(600.0f, 240.0f);
            // 20 stages per page
            this.owner.game.resumeWorld = (this.owner.stage - 1) / 20;
            // A null Game.instance throws NullPointerException before any teardown.
            if (Game.instance == null) {
                throw null;
            }
            // R() and dismissScene run before paused is cleared and the menu loads, the same order
            // RestartButton uses.
            this.owner.level.R();
            this.owner.game.dismissScene(this.owner);
            this.owner.game.paused = false;
            this.owner.game.showLevelSelect = true;
            StoreManager.instance.loadMenuScene(this.owner.engine);
        } else if (pSceneTouchEvent.a()) {
            if (this.owner.game.clickSound != null) {
                this.owner.game.clickSound.e();
            }
        }
        // The superclass handler runs a second time for every event.
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        return true;
    }
}
