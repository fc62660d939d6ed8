/*
 * A button placed on MenuScene. An event whose c() is true queues a Runnable on the engine that
 * calls scene.a(menuScene) and then moves the menu and its overlay back. An event whose a() is
 * true only plays the click sound.
 */
package app.menus;

import app.game.core.Game;

public class LevelMapButton extends f.a.c.h.c_2 {
    public final MenuScene menuScene;
    public final Game game;
    public final f.a.c.f.e_2 scene;
    public LevelMapButton(MenuScene ms, float pX, float pY, f.a.f.c.j.c_2 button,
                             f.a.f.e.e_2 vbom, Game game, f.a.c.f.e_2 scene) {

        super(pX, pY, button, vbom);

        this.menuScene = ms;
        this.game = game;
        this.scene = scene;

    }


    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        // No pressed flag is kept, so any c() event acts, even without an earlier a() on this
        // button.
        if (pSceneTouchEvent.c()) {

            f.a.b.a_2 textures = game.engine;
            // The scene calls and position changes run later, inside the queued Runnable, not
            // during this touch callback.
            textures.h.a(new Runnable() {
                @Override
                public void run() {
                    scene.a(menuScene);
                    // back where its buttons are off screen, so they take no touch while away
                    menuScene.d(0.0f, 0.0f);
                    menuScene.overlay.d(0.0f);
                }
            });
        }

        else if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
        }
        return true;
    }
}
