/*
 * Tests what happens when a level ends. play(n) starts the game, clears the recorded achievements
 * and leaderboard scores, loads level n and advances a second. win() puts the player's body on the
 * goal and advances two seconds so the end runs. The checks cover the records saved in "levels"
 * and "play_games", the results panel (LevelScreen) with its count-up, stars and buttons, and the
 * next, bonus and level-select items. They also cover finishing level 80, and direct calls to
 * LevelScreen.rating and save, LevelEndListener, ScoreCountUpAction and RateAppDialog.
 */
package app.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.enemy.LevelEndListener;
import app.game.level.LevelScene;

import com.google.android.gms.games.Games;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
    private GameActivity activity;

    /** Starts the game and level n. */
    private LevelScene play(int n) {
        activity = GameDriver.start();
        // Clearing happens after start and before the load, so the assertions only see what this
        // level reports.
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.scores.clear();
        StoreManager.instance.loadLevel(Game.instance.engine, n);
        GameDriver.advance(1);
        return Game.currentLevel;
    }

    private LevelScene finish(int n) {
        play(n);
        return win();
    }

    /** Puts the player on the goal: the flag comes down and the level ends. */
    private LevelScene win() {
        LevelScene level = Game.currentLevel;
        // The body is placed at the goal's o_2 and p, each divided by 32, with angle 0.
        level.player.body.setTransform(level.goal.o_2 / 32, level.goal.p / 32, 0);
        GameDriver.advance(2);
        return level;
    }

    /** Taps a point of the panel laid over the camera (x, y from the panel's bottom-left). */
    private void tapPanel(float x, float y) {
        // The panel's origin is the camera's u()-600, w()-352. Every tap is followed by a second
        // of time.
        GameDriver.tap(activity, Game.instance.camera.u() - 600 + x, Game.instance.camera.w() - 352 + y);
        GameDriver.advance(1);
    }

    private SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    @Test
    public void goalSavesTheLevel() {
        LevelScene level = finish(1);
        assertTrue(level.levelCompleted && level.finished && level.player.levelFinished);
        // Level 1 writes one "score,rating;" record to points0, with the rating from rating(score,
        // targetScore, 8). It also sets world_unlocked1 and stores the bullet count. The prefs
        // start empty, so the totals equal this level's score and coins.
        assertEquals(level.score + "," + LevelScreen.rating(level.score, level.targetScore, 8) + ";",
                prefs("levels").getString("points0", ""));
        assertTrue(prefs("levels").getBoolean("world_unlocked1", false));
        assertEquals(level.bulletCount, prefs("levels").getInt("bullets", -1));
        assertTrue(level.score >= 1500);
        assertEquals(level.score, prefs("play_games").getInt("totalScoreGP", 0));
        assertEquals(level.coins, prefs("play_games").getInt("coinsCollectedGP", 0));
        assertTrue(Game.instance.apiClient.isConnected());
        assertTrue(Games.Achievements.unlocked.contains("achievement_world_2_unlocked"));
        assertEquals(Long.valueOf(level.score), Games.Leaderboards.scores.get("leaderboard_total_score"));
    }

    @Test
    public void resultsPanelCountsUpThenAnswers() {
        // adCounter is static, so it is read before the run and compared after to find the one ad
        // shown.
        int ads = GameActivity.adCounter;
        // The extra 1000 points lift the score so "New high score!" shows. star1 still reads 1
        // while the count-up runs and 0 once it is done.
        play(1).addScore(1000);
        LevelScene level = win();
        LevelScreen panel = level.resultsPresenter;
        assertTrue(GameDriver.describe(activity).contains("sprite gfx/results/results_panel.png"));
        assertEquals(1, panel.star1.e0);
        // A tap on the panel before the count-up ends leaves the same level current.
        GameDriver.tap(activity, Game.instance.camera.u() + 200, Game.instance.camera.w() - 152);
        assertEquals(level, Game.currentLevel);
        GameDriver.advance(3);
        assertTrue(panel.levelCompleted);
        assertEquals(ads + 1, GameActivity.adCounter);
        assertEquals(0, panel.star1.e0);
        assertEquals(0, panel.star2.e0);
        String shown = GameDriver.describe(activity);
        assertTrue(shown, shown.contains("text \"New high score!\"")
                && shown.contains("text \"Score:\t\t\t\n" + level.score + "\""));
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        // The negative button of the rate dialog sets ratePromptDismissed.
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        GameDriver.advance(0.1);
        assertTrue(Game.instance.ratePromptDismissed);
        // Panel points (540,650) and (660,650) open the achievements and leaderboards screens.
        tapPanel(540, 650);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tapPanel(660, 650);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void nextBonusAndLevelSelect() {
        LevelScene first = finish(1);
        GameDriver.advance(3);
        // Level 1 shows no bonus button. The next item at (800,200) loads a new scene for level 2.
        assertFalse(GameDriver.describe(activity).contains("bonus_button"));
        tapPanel(800, 200);
        assertEquals(2, Game.currentLevel.levelNumber);
        assertTrue(Game.currentLevel != first);
        // With four records saved in world 0, winning level 5 shows the bonus item at (600,200).
        // It replays level 5 with bonusLevel set, and the bonus run shows no bonus button.
        prefs("levels").edit().putString("points0", "100,1;100,1;100,1;100,1;").commit();
        StoreManager.instance.loadLevel(Game.instance.engine, 5);
        GameDriver.advance(1);
        win();
        GameDriver.advance(3);
        tapPanel(600, 200);
        assertTrue(Game.instance.bonusLevel);
        assertEquals(5, Game.currentLevel.levelNumber);
        win();
        GameDriver.advance(3);
        assertFalse(GameDriver.describe(activity).contains("bonus_button"));
        // The level-select item at (400,200) opens the select with five stars, level 6's number
        // showing and no "7" label.
        tapPanel(400, 200);
        String shown = GameDriver.describe(activity);
        assertTrue(shown, shown.startsWith("scene LevelSelectScene"));
        assertTrue(shown, shown.contains("sprite gfx/select/star.png x5") && shown.contains("text \"6\"")
                && !shown.contains("text \"7\""));
    }

    @Test
    public void lastBossEndsTheGame() {
        // Winning level 80 shows the congratulations text, unlocks the game-finished and 8th-boss
        // achievements and sets finished. (540,600) opens achievements and (600,60) opens the
        // select on world 3.
        LevelScene level = finish(80);
        String shown = GameDriver.describe(activity);
        assertTrue(shown, shown.contains("text \"Congratulations!\"") && shown.contains("You have finished the game."));
        assertTrue(Games.Achievements.unlocked.contains("achievement_game_finished"));
        assertTrue(Games.Achievements.unlocked.contains("achievement_8th_boss_killed"));
        assertEquals(Long.valueOf(level.score), Games.Leaderboards.scores.get("leaderboard_total_score"));
        assertTrue(Game.instance.finished);
        tapPanel(540, 600);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tapPanel(600, 60);
        assertEquals(3, ((app.game.level.LevelSelectScene) Game.instance.engine.getScene()).startWorldIndex);
    }

    @Test
    public void ratingsRecordsAndTotals() {
        // The third argument sets the 3 threshold in tenths of the target: 8 gives 800 of 1000 and
        // 7.5 gives 750. The 2 threshold sits at 600, since 599 gives "1" and 749 still gives "2"
        // with 7.5.
        assertEquals("1", LevelScreen.rating(599, 1000, 8));
        assertEquals("2", LevelScreen.rating(600, 1000, 8));
        assertEquals("2", LevelScreen.rating(799, 1000, 8));
        assertEquals("3", LevelScreen.rating(800, 1000, 8));
        assertEquals("2", LevelScreen.rating(749, 1000, 7.5f));
        assertEquals("3", LevelScreen.rating(750, 1000, 7.5f));
        activity = GameDriver.start();
        LevelScreen screen = new LevelScreen(Game.instance.vbo);
        // save returns the best score stored before the call: 0 for a new level and 700 for level
        // 1 later on. A lower 690 keeps "700,2;", and a higher 750 replaces it with "750,3;".
        assertEquals(0, screen.save(1, 700, 1000, 10, 1, 2, 3));
        assertEquals(0, screen.save(2, 900, 1000, 20, 1, 2, 3));
        assertEquals(700, screen.save(1, 690, 1000, 30, 1, 2, 3));
        assertEquals("700,2;900,3;", prefs("levels").getString("points0", ""));
        assertEquals(700, screen.save(1, 750, 1000, 40, 1, 2, 3));
        assertEquals("750,3;900,3;", prefs("levels").getString("points0", ""));
        SharedPreferences totals = prefs("play_games");
        // totalScoreGP adds every run, 3040 in all. levelsFinishedGP counts the two distinct
        // levels. coinsCollectedGP ends at 40, the last value passed, and the other totals add the
        // last two arguments four times: 4×1 and 4×3.
        assertEquals(700 + 900 + 690 + 750, totals.getInt("totalScoreGP", 0));
        assertEquals(2, totals.getInt("levelsFinishedGP", 0));
        assertEquals(40, totals.getInt("coinsCollectedGP", 0));
        assertEquals(4, totals.getInt("enemiesKilledGP", 0));
        assertEquals(12, totals.getInt("hiddenBlocksGP", 0));
    }

    @Test
    public void worldUnlocksAndBossAchievements() {
        LevelScene level = finish(1);
        // Each pair is a level number and the callback's second argument, with a new LevelScreen
        // each round. Together they flag worlds 3 and 4 and unlock the 1st boss, world 4 and 7th
        // boss achievements, but not the 2nd boss one.
        int[][] cases = {{10, 1}, {41, 0}, {70, 7}};
        for (int[] end : cases) {
            level.levelNumber = end[0];
            level.resultsPresenter = new LevelScreen(Game.instance.vbo);
            new LevelEndListener(new LevelScene.LevelEndCallback(level, end[1])).a(level.goal);
        }
        assertTrue(prefs("levels").getBoolean("world_unlocked3", false));
        assertTrue(prefs("levels").getBoolean("world_unlocked4", false));
        assertTrue(Games.Achievements.unlocked.contains("achievement_1st_boss_killed"));
        assertTrue(Games.Achievements.unlocked.contains("achievement_world_4_unlocked"));
        assertTrue(Games.Achievements.unlocked.contains("achievement_7th_boss_killed"));
        assertFalse(Games.Achievements.unlocked.contains("achievement_2nd_boss_killed"));
    }

    @Test
    public void countUpClampsAndLightsStars() {
        activity = GameDriver.start();
        StoreManager.instance.loadGameResources();
        LevelScreen screen = new LevelScreen(Game.instance.vbo);
        screen.star1 = new f.a.c.h.e_2(0, 0, Game.instance.resultsStarRegion, Game.instance.vbo);
        screen.star2 = new f.a.c.h.e_2(0, 0, Game.instance.resultsStarRegion, Game.instance.vbo);
        // Both stars start at frame 1, so the calls that turn each one to 0 can be found.
        screen.star1.e0 = screen.star2.e0 = 1;
        f.a.c.i.b_2 high = new f.a.c.i.b_2(0, 0, Game.instance.font, "", Game.instance.vbo);
        f.a.c.i.b_2 score = new f.a.c.i.b_2(0, 0, Game.instance.font, "", Game.instance.vbo);
        ScoreCountUpAction count = new ScoreCountUpAction(screen, 1010, 1000, high, score);
        int[] star1 = new int[42], star2 = new int[42];
        // star1 drops to 0 on call 24 and star2 on call 32. If 1010 is reached in 40 equal steps,
        // those are the first calls past 600 and 800 of the 1000 target.
        for (int i = 1; i <= 41; i++) {
            count.a(null);
            star1[i] = screen.star1.e0;
            star2[i] = screen.star2.e0;
        }
        assertEquals(1, star1[23]);
        assertEquals(0, star1[24]);
        assertEquals(1, star2[31]);
        assertEquals(0, star2[32]);
        assertEquals("Score:\t\t\t\n1010", score.getText().toString());
        assertEquals("New high score!", high.getText().toString());
        // One more call after the end picks up a stored high score above 1010 and shows it in
        // place of the new-record text.
        screen.highScore = "2000";
        count.a(null);
        assertEquals("High score: 2000", high.getText().toString());
        // a score below 40 still counts up to its end
        screen.highScore = "5";
        new ScoreCountUpAction(screen, 0, 1000, high, score).a(null);
        assertEquals("High score: 5", high.getText().toString());
    }

    @Test
    public void rateDialogButtons() {
        activity = GameDriver.start();
        SharedPreferences prefs = prefs("play_games");
        RateAppDialog dialog = new RateAppDialog(new LevelScreen(Game.instance.vbo), prefs);
        // Both the neutral and the positive button set gameRated. The prefs are cleared after each
        // round so the next check starts from false.
        int[] buttons = {AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE};
        for (int button : buttons) {
            dialog.run();
            assertEquals(activity.getString(com.superjungleword.jungleworldadventure.castle.R.string.rate),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            GameDriver.advance(0.1);
            assertTrue(prefs.getBoolean("gameRated", false));
            prefs.edit().clear().commit();
        }
        // A market intent for this package was started. ratePromptDismissed stays false because
        // neither button was the negative one.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertFalse(Game.instance.ratePromptDismissed);
    }
}
