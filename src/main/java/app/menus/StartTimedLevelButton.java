/*
 * A button on LevelScreen that, once the screen's level is completed, repeats StartLevelButton's
 * steps. It calls camera.a with null, sets the bounds to 1200 by 704 with the centre at (600,
 * 240), derives resumeWorld from levelNumber, resets the level, clears inMenu and calls
 * StoreManager.loadScene. An event whose a() is true plays the click and sets pressed, which the
 * c() branch requires.
 */
package app.menus;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.level.LevelScene;

public class StartTimedLevelButton extends f.a.c.h.c_2 {
    public boolean pressed;

    public StartTimedLevelButton(LevelScreen screen, float pX, float pY, f.a.f.c.j.c_2 button,
            f.a.f.e.e_2 vbom, Game game, int levelNumber, LevelScene level) {

        super(pX, pY, button, vbom);
        this.pressed = false;
        this.screen = screen;
        this.game = game;
        this.levelNumber = levelNumber;
        this.level = level;
    }

    public final int levelNumber;
    public final Game game;
    public final LevelScene level;
    public final LevelScreen screen;

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.c() && pressed) {
            if (screen.levelCompleted) {
                // The cast picks which one-argument a() overload receives the null.
                game.camera.a((f.a.b.c.b.a_2) null);
                game.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
                game.camera.i = null;
                game.camera.b(600.0f, 240.0f);
                // Integer division gives 20 levels per world: level 45 gives (45 - 1) / 20 = 2,
                // and level 40 gives 1.
                Game.instance.resumeWorld = (levelNumber - 1) / 20;
                level.reset();
                Game.instance.inMenu = false;
                // loadScene gets only the engine; resumeWorld and inMenu are set before it runs.
                StoreManager.instance.loadScene(game.engine);
            }
        }
        return true;
    }
}
