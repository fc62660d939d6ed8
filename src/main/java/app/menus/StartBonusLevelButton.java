/*
 * A button on LevelScreen. An event whose a() is true plays the click sound and sets pressed. A
 * later c() event acts only once the screen's level is completed: it sets the camera bounds and
 * centre, resets the level, clears inMenu, and loads bonus level levelNumber.
 */
package app.menus;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.level.LevelScene;

public class StartBonusLevelButton extends f.a.c.h.c_2 {
    public boolean pressed;

    public StartBonusLevelButton(LevelScreen screen, float pX, float pY, f.a.f.c.j.c_2 button,
            f.a.f.e.e_2 vbom, Game game, LevelScene level, int levelNumber) {

        super(pX, pY, button, vbom);
        this.pressed = false;
        this.screen = screen;
        this.game = game;
        this.level = level;
        this.levelNumber = levelNumber;
    }

    public final Game game;
    public final LevelScreen screen;
    public final LevelScene level;
    public final int levelNumber;

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        if (pSceneTouchEvent.a()) {
            if (Game.instance.clickSound != null) Game.instance.clickSound.e();
            pressed = true;
        } else if (pSceneTouchEvent.c() && pressed) {
            // levelCompleted is set by LevelCompleteListener; until then the tap does nothing.
            if (screen.levelCompleted) {
                // Unlike StartLevelButton, resumeWorld is left unchanged, and the camera centres at y
                // 352, half of the 704 bound.
                game.camera.a(0.0f, 0.0f, 1200.0f, 704.0f);
                game.camera.i = null;
                game.camera.b(600.0f, 352.0f);

                // The level is reset and inMenu is cleared before the load starts.
                level.reset();
                Game.instance.inMenu = false;
                // levelNumber is passed unchanged, whereas StartNextLevelButton adds 1.
                StoreManager.instance.loadBonusLevel(game.engine, levelNumber);
            }
        }
        return true;
    }
}
