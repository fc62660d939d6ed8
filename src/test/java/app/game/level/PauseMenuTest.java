/*
 * Tests the pause menu over level 1. enter() starts the activity, loads level 1 through
 * StoreManager and advances half a second before taking Game.instance.levelScene. The menu is
 * opened by the on-screen back button at the camera's getXMin()+1140, getYMin()+650, by the
 * activity's onPause and onResume, or by the back key, and it shows up in level.Y. Its buttons are
 * hit with menuTap offsets from the camera's u() and w(). The checks cover Game.instance.paused,
 * the level music, controls.p and the player's values before and after resuming.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The pause menu over a level, opened and answered by touches, the back key and the activity. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
    GameActivity activity;
    LevelScene level;

    void enter() {
        activity = GameDriver.start();
        StoreManager.instance.loadLevel(Game.instance.engine, 1);
        // Waiting before reading levelScene gives the load time to finish, since the field is read
        // straight after.
        GameDriver.advance(0.5);
        level = Game.instance.levelScene;
    }

    /** A touch on the pause menu, x, y from the camera's centre. */
    void menuTap(float x, float y) {
        GameDriver.tap(activity, Game.instance.camera.u() + x, Game.instance.camera.w() + y);
    }

    void openByBackButton() {
        f.a.b.c.a_2 camera = Game.instance.camera;
        GameDriver.tap(activity, camera.getXMin() + 1140, camera.getYMin() + 650);
        assertTrue(level.Y instanceof PauseMenuScene);
    }

    @Test
    public void backButtonPausesAndResumeGoesOn() {
        enter();
        openByBackButton();
        assertTrue(Game.instance.paused);
        assertFalse(level.music.isPlaying());
        assertEquals(-1000, level.controls.p, 0);
        // The player's p staying the same over a full second shows the level does not advance
        // while paused.
        float x = level.player.o_2, y = level.player.p;
        GameDriver.advance(1);
        assertEquals(y, level.player.p, 0);
        // The resume point (-200,-250) clears Y, unpauses, restarts the music and moves controls.p
        // back from -1000 to 0. The player's o_2 stays within 1 of its paused value.
        menuTap(-200, -250);
        assertNull(level.Y);
        assertFalse(Game.instance.paused);
        assertTrue(level.music.isPlaying());
        assertEquals(0, level.controls.p, 0);
        assertEquals(x, level.player.o_2, 1);
    }

    @Test
    public void activityPauseAndBackKeyOpenOneMenu() {
        enter();
        activity.onPause();
        activity.onResume();
        GameDriver.advance(0.2);
        assertTrue(level.Y instanceof PauseMenuScene && Game.instance.paused);
        assertFalse(level.music.isPlaying());
        f.a.c.f.e_2 menu = level.Y;
        // A back key while the menu shows keeps that same menu and opens no second one. After
        // resuming, the next back key opens a new PauseMenuScene.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(level.Y == menu);
        menuTap(-200, -250);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(level.Y instanceof PauseMenuScene && level.Y != menu);
        // a level that is over does not pause
        menuTap(-200, -250);
        level.gameOver(true, false);
        activity.onPause();
        assertNull(level.Y);
    }

    @Test
    public void restartLevelSelectAndPlayGamesButtons() {
        enter();
        openByBackButton();
        // (0,-250) restarts: a new LevelScene numbered 1, unpaused. level is reassigned so later
        // taps reach the new scene.
        menuTap(0, -250);
        GameDriver.advance(0.5);
        assertNotSame(level, Game.instance.levelScene);
        assertEquals(1, Game.instance.levelScene.levelNumber);
        assertFalse(Game.instance.paused);
        level = Game.instance.levelScene;

        // A new client starts out unconnected. The first tap at (-120,250) connects it and the
        // second starts an activity with request code 1234567, while (0,250) starts one with
        // 123456.
        Game.instance.apiClient = new GoogleApiClient.Builder(activity).build();
        openByBackButton();
        menuTap(-120, 250);
        GameDriver.advance(0.2);
        assertTrue(Game.instance.apiClient.isConnected());
        menuTap(-120, 250);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1234567, shadow.getNextStartedActivityForResult().requestCode);
        menuTap(0, 250);
        assertEquals(123456, shadow.getNextStartedActivityForResult().requestCode);

        // (200,-250) leaves for the level select and clears levelScene.
        menuTap(200, -250);
        GameDriver.advance(0.5);
        assertTrue(StoreManager.instance.scene instanceof LevelSelectScene);
        assertNull(Game.instance.levelScene);
    }
}
