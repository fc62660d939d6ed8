/*
 * A menu button. An event whose c() is true erases all saved level data, dismisses the scene it
 * was given, and has StoreManager load a scene again. An event whose a() is true only plays the
 * click sound.
 */
package app.menus;

import android.content.Context;

import app.game.core.Game;
import app.game.core.StoreManager;

public class ResetLevelsButton extends f.a.c.h.c_2 {
    public final Game game;
    public ResetLevelsButton(MenuScene ms, float pX, float pY, f.a.f.c.j.c_2 button,
                             f.a.f.e.e_2 vbom, final f.a.c.f.e_2 lsScene, Game game) {

        super(pX, pY, button, vbom);
        this.scene = lsScene;
        this.game = game;
    }

    public final f.a.c.f.e_2 scene;


    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        // No pressed flag is kept, so any c() event resets, even without an earlier a().
        if (pSceneTouchEvent.c()) {

            // clear() removes every key in the "levels" file, not just one level. The in-memory
            // preferences are emptied at once, even though apply() writes to disk later.
            Game.instance.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().clear().apply();

            Game.instance.dismissScene(scene);
            StoreManager.instance.loadScene(game.engine);
        }

        else if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
        }
        return true;
    }
}
