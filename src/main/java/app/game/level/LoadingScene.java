/*
 * Loading screen with a wide backdrop and a loading caption taken from string resources.
 * showSelectedWorld slides the backdrop to the part that matches the chosen level's world. It
 * needs init to have run first, because background is only assigned there.
 */
package app.game.level;

import android.view.KeyEvent;
import app.game.core.StoreManager;
import app.screens.BaseScene;
import com.superjungleword.jungleworldadventure.castle.R;

/**
 * The LoadingScene class represents the loading screen.
 *
 */
public class LoadingScene extends BaseScene {

    @Override
    public void init() {

        // background
        background = new f.a.c.h.d_2(2475.0f, 352.0f, 5000.0f, 720.0f, game.backgroundRegion, vbo) {
            @Override
            public void e(f.a.f.d.b_2 batch, f.a.b.c.a_2 camera) {
                super.e(batch, camera);
                batch.c();
            }
        };
        c(background);

        f.a.c.i.b_2 title = new f.a.c.i.b_2(600.0f, 352.0f, game.loadingFont, activity.getString(R.string.loading), vbo);
        c(title);
    }

    @Override
    public StoreManager.SceneType getSceneType() {
        return StoreManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void onKeyEvent(int key, KeyEvent event) {}

    @Override
    public void onEnter() {}

    @Override
    public void onExit() {}

    public f.a.c.h.d_2 background;

    // move the background to the part that matches the selected level's world
    public void showSelectedWorld() {
        // Each band covers 20 levels and moves the backdrop 1250 further left, the same step
        // LevelSelectScene uses for its world sign. Level 38 falls in the second band and gets
        // 2475 - 1250 = 1225. Every level above 60 stays at -1275.
        if(game.selectedLevel <= 20) {
            background.e(2475.0f);
        }
        else if(game.selectedLevel <= 40) {
            background.e(1225.0f);
        }
        else if(game.selectedLevel <= 60) {
            background.e(-25.0f);
        }
        else {
            background.e(-1275.0f);
        }
    }
}
