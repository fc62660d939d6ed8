/*
 * Drives the level select through taps. The field initializer starts the activity with
 * GameDriver.start, open() taps the title's play item and advances a second, and the tests then
 * tap screen points and check the scene's layers, music, prefs and the scene held by StoreManager.
 * The static helpers children, button and label walk levelLayer's children by index, and
 * LevelSelectRulesTest imports them as well. A button's number is worldIndex*20 + rowIndex*5 +
 * columnIndex + 1, so four pages of four rows of five cover levels 1 to 80.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import com.google.android.gms.games.Games;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;
import com.superjungleword.jungleworldadventure.castle.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level select opened from the title's play item and used by taps. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    GameActivity activity = GameDriver.start();

    /**
     * Returns a fresh editor on the "levels" prefs. Callers chain their puts and must commit
     * before open() so the scene can read the values.
     */
    SharedPreferences.Editor levels() {
        return activity.getSharedPreferences("levels", 0).edit();
    }

    /** Taps the title's play item; the level select shows. */
    LevelSelectScene open() {
        // (600,130) is the title's play item. advance(1) lets the scene change settle, and the
        // cast fails if the tap reached anything other than the level select.
        GameDriver.tap(activity, 600, 130);
        GameDriver.advance(1);
        return (LevelSelectScene) StoreManager.instance.scene;
    }

    /**
     * Copies the children into a list in index order, so callers can filter by type with a
     * for-each loop.
     */
    static List<Object> children(f.a.c.a_2 layer) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < layer.getChildCount(); i++) {
            list.add(layer.getChildByIndex(i));
        }
        return list;
    }

    static LevelButton button(LevelSelectScene scene, int n) {
        for (Object child : children(scene.levelLayer)) {
            if (child instanceof LevelButton) {
                LevelButton b = (LevelButton) child;
                // For example worldIndex 1, rowIndex 0 and columnIndex 0 give 20+0+0+1 = 21. When
                // no button matches, an AssertionError names n, so a missing button fails the test
                // instead of giving null.
                if (b.worldIndex * 20 + b.rowIndex * 5 + b.columnIndex + 1 == n) {
                    return b;
                }
            }
        }
        throw new AssertionError("no button " + n);
    }

    /** The texts on the level layer at the button's place. */
    static String label(LevelSelectScene scene, int n) {
        LevelButton b = button(scene, n);
        StringBuilder out = new StringBuilder();
        for (Object child : children(scene.levelLayer)) {
            // A text belongs to the button when its A() equals the button's and its p is 5 below
            // the button's p. All matches are joined, so "" means no text there, as on level 10
            // with its complete icon.
            if (child instanceof f.a.c.i.b_2 && ((f.a.c.a_2) child).A() == b.A()
                    && ((f.a.c.a_2) child).p == b.p - 5) {
                out.append(((f.a.c.i.b_2) child).getText());
            }
        }
        return out.toString();
    }

    @Test
    public void pagesOfTwentyWithTitlesMusicAndAchievement() {
        // Clears earlier unlocks and connects the client first if needed, so the achievement
        // checked at the end can only come from this opening.
        Games.Achievements.unlocked.clear();
        if (!Game.instance.apiClient.isConnected()) {
            Game.instance.apiClient.connect();
            GameDriver.advance(0.1);
        }
        LevelSelectScene scene = open();
        // levelButtons has one entry per world page, while levelLayer holds all 80 buttons
        // directly.
        assertEquals(4, scene.levelButtons.length);
        List<String> titles = new ArrayList<>();
        int buttons = 0;
        for (Object child : children(scene.levelLayer)) {
            buttons += child instanceof LevelButton ? 1 : 0;
            // Page titles are told apart from number labels by the " - " they contain.
            if (child instanceof f.a.c.i.b_2 && ((f.a.c.i.b_2) child).getText().toString().contains(" - ")) {
                titles.add(((f.a.c.i.b_2) child).getText().toString());
            }
        }
        assertEquals(80, buttons);
        assertEquals(List.of("1 - 20", "21 - 40", "41 - 60", "61 - 80"), titles);
        // Button 21, the first of the second page, has an A() of 1500.
        assertEquals(1500, button(scene, 21).A(), 0);
        assertTrue(Game.instance.menuMusic.isPlaying());
        assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_world_1_unlocked)));
    }

    @Test
    public void pagingMovesLayerAndBackdropAndLabelsBoughtWorlds() {
        LevelSelectScene scene = open();
        // The purchase flag is written after the scene opened, so button 21 is not yet in c0.
        // After the right arrow at (1120,370) and half a second of movement, 21 is in c0 and shows
        // "21", so paging reads the flag again.
        activity.getSharedPreferences("in_app_billing_prefs", 0).edit().putBoolean("world_unlocked1", true).commit();
        assertFalse(scene.c0.contains(button(scene, 21)));
        GameDriver.tap(activity, 1120, 370);
        GameDriver.advance(0.5);
        assertEquals(1, scene.startWorldIndex);
        assertEquals(-1200, scene.levelLayer.A(), 0.01);
        assertEquals(1225, scene.worldSign.A(), 0.01);
        assertTrue(scene.c0.contains(button(scene, 21)));
        assertEquals("21", label(scene, 21));
        // The left arrow at (80,370) goes back to world 0: the layer's A() returns to 0 and the
        // sign's A() moves to 2475.
        GameDriver.tap(activity, 80, 370);
        GameDriver.advance(0.5);
        assertEquals(0, scene.startWorldIndex);
        assertEquals(0, scene.levelLayer.A(), 0.01);
        assertEquals(2475, scene.worldSign.A(), 0.01);
    }

    @Test
    public void optionsOverlayLevelMapAndResetLevels() {
        // Two saved records, so the later reset has something to clear.
        levels().putString("points0", "10,3;20,2;").commit();
        LevelSelectScene scene = open();
        // (1080,120) adds optionsMenu as a child of the scene. (480,102) detaches it and leaves
        // rootLayer.p at 0.
        GameDriver.tap(activity, 1080, 120);
        GameDriver.advance(0.1);
        assertSame(scene, scene.optionsMenu.getParent());
        GameDriver.tap(activity, 480, 102);
        GameDriver.advance(0.1);
        assertNull(scene.optionsMenu.getParent());
        assertEquals(0, scene.rootLayer.p, 0);
        // (720,102) with the menu closed changes nothing: points0 still holds both records.
        GameDriver.tap(activity, 720, 102);
        assertEquals("10,3;20,2;", activity.getSharedPreferences("levels", 0).getString("points0", ""));
        // With the menu reopened, the same point clears every "levels" pref and loads a new
        // LevelSelectScene, in which level 2 is shut again.
        GameDriver.tap(activity, 1080, 120);
        GameDriver.tap(activity, 720, 102);
        GameDriver.advance(0.1);
        LevelSelectScene reloaded = (LevelSelectScene) StoreManager.instance.scene;
        assertNotSame(scene, reloaded);
        assertTrue(activity.getSharedPreferences("levels", 0).getAll().isEmpty());
        assertFalse(reloaded.c0.contains(button(reloaded, 2)));
    }

    /** The title plays the menu music again only if leaving the select screen stopped it. */
    @Test
    public void backArrowAndBackKeyClickStopTheMusicAndReturnToTheTitle() {
        f.a.a.e.a_2 music = Game.instance.menuMusic;
        open();
        assertTrue(music.isPlaying());
        // Round 0 taps the back arrow at (120,120) and round 1 sends the back key. Each must reach
        // GameLevelScene with exactly one more click and one more music play, and open() then
        // re-enters the select for the next round.
        for (int i = 0; i < 2; i++) {
            int clicks = Game.instance.clickSound.getPlayCount();
            int plays = music.getPlayCount();
            if (i == 0) {
                GameDriver.tap(activity, 120, 120);
            } else {
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
            assertTrue(StoreManager.instance.scene instanceof GameLevelScene);
            assertEquals(clicks + 1, Game.instance.clickSound.getPlayCount());
            assertEquals(plays + 1, music.getPlayCount());
            open();
        }
    }

    @Test
    public void levelButtonStartsItsLevelThroughTheLoadingScene() {
        // World 1 holds one record and its flag, and resumeWorld 1 makes the select start on that
        // page.
        levels().putString("points1", "9,1;").putBoolean("world_unlocked1", true).commit();
        Game.instance.resumeWorld = 1;
        LevelSelectScene scene = open();
        int clicks = Game.instance.clickSound.getPlayCount();
        // (600,590) hits no button: the scene stays and no click plays.
        GameDriver.tap(activity, 600, 590);
        assertSame(scene, StoreManager.instance.scene);
        assertEquals(clicks, Game.instance.clickSound.getPlayCount());
        // The click plays on the press alone. The release starts the level: selectedLevel becomes
        // 21, the first of the shown page, the menu music stops and the loading scene shows with
        // its background at the same A() of 1225 as the sign on page 1.
        GameDriver.touch(activity, 300, 590, MotionEvent.ACTION_DOWN);
        assertEquals(clicks + 1, Game.instance.clickSound.getPlayCount());
        GameDriver.touch(activity, 300, 590, MotionEvent.ACTION_UP);
        assertEquals(21, Game.instance.selectedLevel);
        assertFalse(Game.instance.menuMusic.isPlaying());
        assertSame(StoreManager.instance.loadingScene, Game.instance.engine.getScene());
        assertEquals(1225, StoreManager.instance.loadingScene.background.A(), 0);
        GameDriver.advance(0.1);
        assertTrue(StoreManager.instance.scene instanceof LevelScene);
    }

    @Test
    public void levelButtonStartsItsLevelWithoutMusic() {
        // With menuMusic null, starting level 1 from page 0 must still reach a LevelScene without
        // touching the music.
        Game.instance.menuMusic = null;
        open();
        GameDriver.tap(activity, 300, 590);
        GameDriver.advance(0.1);
        assertTrue(StoreManager.instance.scene instanceof LevelScene);
    }
}
