/*
 * Touch target for one level on the level-select grid, built with the world, column and row it
 * sits at. A press sets selected and triggers the click sound when it is loaded. A later release
 * turns the stored indices into a level number and leaves the select scene for that level.
 */
package app.game.level;

import android.view.MotionEvent;
import app.game.core.StoreManager;

public class LevelButton extends f.a.c.h.c_2 {

    public final LevelSelectScene level;
    public final int worldIndex;
    public final int columnIndex;
    public final int rowIndex;
    /**
     * Gate for ACTION_UP, so a release that did not begin with a press on this button changes
     * nothing.
     */
    public boolean selected = false;

    public LevelButton(LevelSelectScene scene, float x, float y, f.a.f.c.j.c_2 textureRegion,
                       f.a.f.e.e_2 vbm, int world, int column, int row) {
        super(x, y, textureRegion, vbm);
        this.level = scene;
        this.worldIndex = world;
        this.columnIndex = column;
        this.rowIndex = row;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float x, float y) {

        // call parent event handler
        super.a(event, x, y);

        // handle touch events
        switch(event.d) {
            case MotionEvent.ACTION_DOWN:
                if(level.game.clickSound != null) {
                    level.game.clickSound.e();
                }
                selected = true;
                return true;
            // Acts only if this button saw the preceding ACTION_DOWN. The level number is world*20
            // + row*5 + column + 1, so world 1, row 3, column 2 gives 20 + 15 + 2 + 1 = 38.
            // selectedLevel is assigned after dismissScene returns.
            case MotionEvent.ACTION_UP:
                if(selected) {
                    if (level.music != null) {
                        level.music.c();
                    }
                    // Cleared before the dismiss; LevelSelectScene.init sets currentScene back to
                    // itself whenever that scene is built again.
                    level.game.currentScene = null;
                    level.game.dismissScene(level);
                    level.game.selectedLevel =
                            (worldIndex * 20) + columnIndex + 1 + (rowIndex * 5);
                    StoreManager.instance.loadLevel(level.engine,
                            (worldIndex * 20) + columnIndex + 1 + (rowIndex * 5));
                }
                return true;
            // Only the two handled actions return true; a move or cancel returns false.
            default:
                return false;
        }
    }
}
