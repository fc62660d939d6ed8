/*
 * Tests the title scene built by GameDriver.start and its menu items. The checks cover: the splash
 * resources are released, the launch is counted in prefs and sent to the leaderboard, volumes are
 * defaulted or loaded from "sound", the cookie dialog shows on the first run only, and the play,
 * sound and exit items work. prefs reads from Game.instance.activity, so it can only be called
 * after start.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import com.google.android.gms.games.Games;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
    private static SharedPreferences prefs(String name) {
        return Game.instance.activity.getSharedPreferences(name, 0);
    }

    @Test
    public void startBuildsTheTitleAndCountsTheLaunch() {
        GameActivity activity = GameDriver.start();
        GameLevelScene title = (GameLevelScene) StoreManager.instance.scene;
        assertSame(title, Game.instance.engine.getScene());
        // the splash is released
        assertNull(StoreManager.instance.activeScene);
        assertNull(Game.instance.splashAtlas);
        // titleMenu's J() must be 3, and ten of the title's children must be of type f.a.c.h.a_2.
        assertEquals(3, title.titleMenu.J());
        int decorations = 0;
        for (int i = 0; i < title.getChildCount(); i++) {
            decorations += title.getChildByIndex(i) instanceof f.a.c.h.a_2 ? 1 : 0;
        }
        assertEquals(10, decorations);
        // A first launch stores firstStart 1 and sets the engine's b() volume to 0.2 and c()
        // volume to 1.0. It starts the menu music, gives 2000 coins and completes the billing
        // setup.
        assertEquals(1, prefs("sound").getInt("firstStart", 0));
        assertEquals(0.2f, Game.instance.engine.b().getMasterVolume(), 0.0f);
        assertEquals(1.0f, Game.instance.engine.c().getMasterVolume(), 0.0f);
        assertTrue(Game.instance.menuMusic.isPlaying());
        assertEquals(2000, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertTrue(activity.billingHelper.setupDone);
        assertTrue(com.google.firebase.messaging.FirebaseMessaging.a().c.operations.contains("S!app-notify"));
        // the client connects after loading and reports the launch count
        assertTrue(activity.apiClient.isConnected());
        // A launch count of 1 reaches the leaderboard.
        assertEquals(1L, (long) Games.Leaderboards.scores.get("leaderboard_times_played"));
    }

    @Test
    public void rebuildKeepsSetVolumesAndPlayingMusicAndShowsCongrats() {
        GameDriver.start();
        // Turns off the cookie dialog and stores a 0.5 music volume before the rebuild.
        // loadMenuScene then applies 0.5, leaves the playing music alone, counts a second launch
        // in timesPlayedGP and shows the congrats message as an alert.
        prefs("cookie_google_play_policy").edit().putBoolean("isFirstRun", false).apply();
        prefs("sound").edit().putFloat("sound_music", 0.5f).apply();
        Game.instance.showCongrats = true;
        Game.instance.congratsMessage = "All levels done";
        int plays = Game.instance.menuMusic.getPlayCount();
        StoreManager.instance.loadMenuScene(Game.instance.engine);
        assertEquals(0.5f, Game.instance.engine.b().getMasterVolume(), 0.0f);
        assertEquals(plays, Game.instance.menuMusic.getPlayCount());
        assertEquals(2, prefs("play_games").getInt("timesPlayedGP", 0));
        assertEquals("All levels done", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cookieConsentShowsOnFirstRunOnly() {
        GameDriver.start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cookies", shadowOf(dialog).getTitle().toString());
        // The neutral button stores isFirstRun false. ShadowDialog.reset forgets that dialog, so
        // the null after the second start shows that no new one appeared.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        GameDriver.advance(0.1);
        assertFalse(prefs("cookie_google_play_policy").getBoolean("isFirstRun", true));
        ShadowDialog.reset();
        GameDriver.start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void playItemOpensTheLevelSelect() {
        GameActivity activity = GameDriver.start();
        // The scene changes during the tap itself, with no advance needed.
        GameDriver.tap(activity, 600, 130);
        assertTrue(StoreManager.instance.scene instanceof LevelSelectScene);
    }

    @Test
    public void soundPanelSetsSavesAndRestoresVolumes() {
        GameActivity activity = GameDriver.start();
        GameLevelScene title = (GameLevelScene) StoreManager.instance.scene;
        // (320,130) opens the sound panel as titleMenu's Y. The taps at (830,450) and (650,330)
        // set music to 0.75 and effects to 0.25, and (480,200) closes the panel and saves both
        // values.
        GameDriver.tap(activity, 320, 130);
        assertSame(Game.instance.cookieDialog, title.titleMenu.Y);
        GameDriver.tap(activity, 830, 450);
        GameDriver.tap(activity, 650, 330);
        assertEquals(0.75f, Game.instance.engine.b().getMasterVolume(), 0.01f);
        assertEquals(0.25f, Game.instance.engine.c().getMasterVolume(), 0.01f);
        GameDriver.tap(activity, 480, 200);
        assertNull(title.titleMenu.Y);
        assertEquals(0.75f, prefs("sound").getFloat("sound_music", 0), 0.01f);
        assertEquals(0.25f, prefs("sound").getFloat("sound_effects", 0), 0.01f);

        GameDriver.tap(activity, 320, 130);
        // (560,450) drops music to 0 at once. (720,200) then brings back the saved 0.75, and the
        // stored value stays 0.75.
        GameDriver.tap(activity, 560, 450);
        assertEquals(0.0f, Game.instance.engine.b().getMasterVolume(), 0.0f);
        GameDriver.tap(activity, 720, 200);
        assertEquals(0.75f, Game.instance.engine.b().getMasterVolume(), 0.01f);
        assertEquals(0.75f, prefs("sound").getFloat("sound_music", 0), 0.01f);
    }

    @Test
    public void exitItemAndBackKeyEndTheApp() {
        GameActivity activity = GameDriver.start();
        // exits reports whether the action ends the app. Both the back key with a null event and
        // the exit item at (880,130) must end it.
        assertTrue(GameDriver.exits(() -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null)));
        assertTrue(GameDriver.exits(() -> GameDriver.tap(activity, 880, 130)));
    }
}
