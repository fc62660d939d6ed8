/*
 * Pause-menu button that, on a c() event, posts a PauseTask to the UI thread and clears the
 * level's Y. It also sets the camera's h to 0, calls e() on the music, and resumes the looping
 * running-time sound when that is enabled. An a() event only plays the click sound.
 */
package app.game.level;

import app.game.core.Game;
import app.game.core.Game.PauseTask;

public class PauseButton extends f.a.c.h.c_2 {
    public final PauseMenuScene owner;

    public PauseButton(PauseMenuScene owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // The superclass handler runs twice per event, here and again just before returning true.
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.c()) {
            Game game = this.owner.game;
            game.activity.runOnUiThread(new PauseTask(game, this.owner));
            this.owner.level.Y = null;
            this.owner.camera.h.d(0.0f);
            // The music resumes before the loop sound.
            if (this.owner.music != null) {
                this.owner.music.e();
            }
            // A null activity throws NullPointerException here, after the camera and music steps
            // have already run.
            if (game.activity == null) {
                throw null;
            }
            if (game.loopSoundEnabled) {
                try {
                    f.a.a.f.a_2 loopSound = game.runningTimeSound;
                    loopSound.a();
                    // resume() is called only for a nonzero f. Any exception is swallowed so the
                    // rest of the handler still finishes.
                    if (loopSound.f != 0) {
                        loopSound.c().resume(loopSound.f);
                    }
                } catch (Exception e) {
                    // Resuming the looping sound is best effort
                }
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
