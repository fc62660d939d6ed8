/*
 * A level button on LevelSelectScene. An event whose a() is true plays the click sound and sets
 * pressed. A later c() event acts only when the select scene is ready: it calls camera.a with
 * null, sets the bounds to 1200 by 704 with the centre at (600, 240), stores the world index,
 * resets the level, clears inMenu and has StoreManager load the scene.
 */
package app.menus;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.level.LevelScene;

public class StartLevelButton extends f.a.c.h.c_2 {
    public boolean pressed;

    public StartLevelButton(LevelSelectScene ls, float pX, float pY, f.a.f.c.j.c_2 button,
                            f.a.f.e.e_2 vbom, Game game, int levelNumber, LevelScene level) {

        super(pX, pY, button, vbom);
        this.pressed = false;
        this.levelSelect = ls;
        this.game = game;
        this.levelNumber = levelNumber;
        this.level = level;
    }

    public final int levelNumber;
    public final Game game;
    public final LevelScene level;
    public final LevelSelectScene levelSelect;

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
			this.pressed = true;
		} else if (pSceneTouchEvent.c() && pressed)	{
            
            // LevelSelectScene starts with ready false, so taps made before it becomes true are
            // ignored.
            if (levelSelect.ready) {

                // The cast picks which one-argument a() overload receives the null.
                game.camera.a((f.a.b.c.b.a_2) null);
                game.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
                game.camera.i = null;
                // A centre y of 240 differs from the 352 that the bonus and next-level buttons
                // use.
                game.camera.b(600.0f, 240.0f);


                // With integer division, levels 1 to 20 give world 0 and level 21 gives (21 - 1) /
                // 20 = 1.
                final Game g = Game.instance;
                // twenty levels per world
                g.resumeWorld = (levelNumber - 1) / 20;
                // resumeWorld and inMenu are assigned before loadScene runs.
                level.reset();
                g.inMenu = false;
                StoreManager.instance.loadScene(game.engine);
            }
		}
		return true;
	}
}
