/*
 * Finishes a level when its one-argument callback runs: marks the scene completed, sets the
 * world's unlock flag in the "levels" preferences, unlocks world and boss achievements when the
 * games client is connected, then stops the scene's player, timer and music and adds 500 points
 * per life. For boss 8 it builds its own LevelSelectScene, updating the per-world record string,
 * the running statistics in "play_games", leaderboards and incremental achievements before adding
 * the title, text and buttons. Other levels hand their totals to the scene's resultsPresenter.
 * Both paths save the bullet count and set callback.ready last.
 */
package app.game.enemy;

import android.app.Activity;
import android.content.SharedPreferences;

import app.game.core.Game;
import app.game.level.LevelScene.LevelEndCallback;
import app.menus.AchievementsButton;
import app.menus.LeaderboardsButton;
import app.menus.LevelSelectScene;
import app.menus.StartLevelButton;

import com.google.android.gms.games.Games;
import com.superjungleword.jungleworldadventure.castle.R;

public class LevelEndListener implements f.a.c.h.a_2.a_3 {
    
    /**
     * Declared as LevelEndTask but cast to LevelEndCallback on every callback, so any other
     * implementation throws ClassCastException there.
     */
    public final LevelEndTask task;
    
    public LevelEndListener(LevelEndTask task) {
        this.task = task;
    }

    @Override
    public void a(f.a.c.h.a_2 pGameObject) {
        LevelEndCallback callback = (LevelEndCallback) task;
        callback.scene.levelCompleted = true;
        SharedPreferences levels = Game.instance.activity.getSharedPreferences("levels", Activity.MODE_PRIVATE);
        // Twenty levels per world, numbered from 1: level 20 gives world 1 and level 21 gives
        // world 2.
        int levelWorld = (((callback.scene.levelNumber - 1) / 20) + 1);
        SharedPreferences.Editor editor = levels.edit();
        // The flag is keyed by the world of the level just finished; apply writes it in the
        // background.
        editor.putBoolean("world_unlocked" + levelWorld, true);
        editor.apply();
        
        int achievement = 0;
        int achievement2 = 0;
        // World 1 picks the resource named for world 2, and so on up to world 3; any other world
        // leaves achievement at 0, which skips its unlock.
        switch (levelWorld) {
            case 1:
                achievement = R.string.achievement_world_2_unlocked;
                break;
            case 2:
                achievement = R.string.achievement_world_3_unlocked;
                break;
            case 3:
                achievement = R.string.achievement_world_4_unlocked;
                break;
        }
        
        // Boss numbers 1 to 8 each pick one resource; 0 or any other number leaves achievement2 at
        // 0.
        switch (callback.bossNumber) {
            case 1:
                achievement2 = R.string.achievement_1st_boss_killed;
                break;
            case 2:
                achievement2 = R.string.achievement_2nd_boss_killed;
                break;
            case 3:
                achievement2 = R.string.achievement_3rd_boss_killed;
                break;
            case 4:
                achievement2 = R.string.achievement_4th_boss_killed;
                break;
            case 5:
                achievement2 = R.string.achievement_5th_boss_killed;
                break;
            case 6:
                achievement2 = R.string.achievement_6th_boss_killed;
                break;
            case 7:
                achievement2 = R.string.achievement_7th_boss_killed;
                break;
            case 8:
                achievement2 = R.string.achievement_8th_boss_killed;
                break;
        }
        
        if (Game.instance.apiClient.isConnected()) {
            // Nothing is queued while the client is disconnected.
            if (achievement != 0) {
                Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(achievement));
            }
            if (achievement2 != 0) Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(achievement2));
        }
        callback.scene.finished = true;
        // Boss 8 takes the end-of-game path and returns early; every other level falls through to
        // the results presenter at the end.
        if (callback.bossNumber == 8) {
            LevelSelectScene results = new LevelSelectScene(callback.scene.vbo);
            
            if (Game.instance.apiClient.isConnected()) {
                Games.Achievements.unlock(Game.instance.apiClient, Game.instance.activity.getString(R.string.achievement_game_finished));
            }
            
            callback.scene.b(7000);
            callback.scene.player.M();
            if (callback.scene.timer != null) {
                callback.scene.timer.c();
            }
            
            if (callback.scene.music != null) {
                callback.scene.music.e();
            }
            callback.scene.player.levelFinished = true;
            int levelNumber = callback.scene.levelNumber;
            int score = callback.scene.score;
            int targetScore = callback.scene.targetScore;
            // Each remaining life adds 500: 12000 with 3 lives becomes 13500, written back to the
            // scene before anything reads it.
            score += callback.scene.player.lives * 500;
            callback.scene.score = score;
            int coins = callback.scene.coins;
            int enemies = callback.scene.enemiesKilled;
            int blocks = callback.scene.blocksDestroyed;
            int hiddenBlocks = callback.scene.hiddenBlocks;
            
            // Kept so the results scene can be positioned from this camera further down.
            f.a.b.c.a_2 finishedLevel = callback.scene.camera;
            
            results.ready = true;
            Game.instance.finished = true;
            
            
            // Each world keeps its records as "score,rating;" entries, one per finished level
            SharedPreferences levelPoints = Game.instance.activity.getSharedPreferences("levels", Activity.MODE_PRIVATE);
            // Same twenty-per-world split, zero-based: level 21 reads "points1" at slot 0.
            int worldIndex = (levelNumber - 1) / 20;
            String levelStr = levelPoints.getString("points" + worldIndex, "");
            StringBuilder builder = new StringBuilder(levelStr);
            // Splitting an empty string yields one empty element, so points[0] equal to "" marks a
            // world with no records yet.
            String[] points = builder.toString().split(";");

            int level = (levelNumber - 1) % 20;
            // Starts at 3 and is lowered by the score thresholds below.
            String rating = "3";

            SharedPreferences playGamesPreferences = Game.instance.activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
            SharedPreferences.Editor playGamesEditor = playGamesPreferences.edit();
            int finishedLevels = 0;
            
            // Running totals kept across games in "play_games"; score here already includes the
            // life bonus.
            int totalScoreGP = playGamesPreferences.getInt("totalScoreGP", 0);
            totalScoreGP += score;
            
            int enemiesKilledGP = playGamesPreferences.getInt("enemiesKilledGP", 0);
            enemiesKilledGP += enemies;
            int blocksDestroyedGP = playGamesPreferences.getInt("blocksDestroyedGP", 0);
            blocksDestroyedGP += blocks;
            int hiddenBlocksGP = playGamesPreferences.getInt("hiddenBlocksGP", 0);
            hiddenBlocksGP += hiddenBlocks;
            
            // Counts the entries of all four world strings as stored now; this level's record is
            // written only further down.
            for (int i = 0; i < 4; i++) {
                String levelsPoints = levelPoints.getString("points" + i, "");
                if (!levelsPoints.equals("")) {
                    // Each "score,rating;" entry counts once, and split drops the trailing empty
                    // piece after the last ";".
                    int levelsFinished = levelsPoints.split(";").length;
                    finishedLevels += levelsFinished;
                }
            }
            playGamesEditor.putInt("levelsFinishedGP", finishedLevels);
            playGamesEditor.putInt("totalScoreGP", totalScoreGP);
            // Stores this level's coin count as is, not added to a previous value.
            playGamesEditor.putInt("coinsCollectedGP", coins);
            playGamesEditor.putInt("enemiesKilledGP", enemiesKilledGP);
            playGamesEditor.putInt("blocksDestroyedGP", blocksDestroyedGP);
            playGamesEditor.putInt("hiddenBlocksGP", hiddenBlocksGP);
            playGamesEditor.apply();
            
            // Uses results.apiClient rather than Game.instance.apiClient, with a null check first.
            if (results.apiClient != null && results.apiClient.isConnected()) {
                Games.Leaderboards.submitScore(results.apiClient, results.activity.getString(R.string.leaderboard_total_score), totalScoreGP);
                Games.Leaderboards.submitScore(results.apiClient, results.activity.getString(R.string.leaderboard_collected_coins), coins);
                Games.Leaderboards.submitScore(results.apiClient, results.activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedGP);
                Games.Leaderboards.submitScore(results.apiClient, results.activity.getString(R.string.leaderboard_killed_enemies), enemiesKilledGP);
                Games.Leaderboards.submitScore(results.apiClient, results.activity.getString(R.string.leaderboard_finished_levels), finishedLevels);
                Games.Leaderboards.submitScore(results.apiClient, results.activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksGP);
                
                // Each threshold achievement gets the same step of this level's count, and only
                // when that count is positive.
                if (coins > 0) {
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_100_coins_collected), coins);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_1000_coins_collected), coins);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_10000_coins_collected), coins);
                }
                if (enemies > 0) {
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_10_enemies_killed), enemies);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_100_enemies_killed), enemies);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_1000_enemies_killed), enemies);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_5000_enemies_killed), enemies);
                }
                if (hiddenBlocks > 0) {
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
                    Games.Achievements.increment(results.apiClient, results.activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
                }
            }

            // An existing record needs a slot at index level and a non-empty string; slots are
            // read by position, so level 3 of a world is points[2].
            if (points.length >= level + 1 && !points[0].equals("")) {
                // The first comma field is the stored score; parseInt throws NumberFormatException
                // if it is not a number.
                int recordPoints = Integer.parseInt(points[level].split(",")[0]);
                // Only a higher score replaces the slot; otherwise builder still holds the old
                // string and is saved unchanged.
                if (score > recordPoints) {
                    // Here rating 2 covers 60% up to 75% of targetScore: with target 10000, 6500
                    // rates 2, 8000 rates 3 and 5000 rates 1.
                    if (score >= 6.0f * targetScore / 10) {
                        if (score < targetScore * 7.5f / 10) {
                            rating = "2";
                        }
                    } else {
                        rating = "1";
                    }
                    points[level] = score + "," + rating;
                    // Rebuilds the whole string from points, ending every entry with ";".
                    builder = new StringBuilder();
                    for (String s : points) {
                        builder.append(s);
                        builder.append(";");
                    }
                }
            }
            else {
                // Here the 2 band runs from 60% up to 80% of targetScore: with target 10000, 7800
                // rates 2 and 5900 rates 1.
                if (score >= 6.0f * targetScore / 10) {
                    if (score < targetScore * 8.0f / 10) {
                        rating = "2";
                    }
                } else {
                    rating = "1";
                }
                // The new entry is appended to the end of the stored string.
                builder.append(score);
                builder.append(",");
                builder.append(rating);
                builder.append(";");
            }
            levelPoints.edit().putString("points" + worldIndex, builder.toString()).apply();
            // Title at height 400 and text at 220, both centred on results.halfWidth.
            f.a.c.a_2 endGameTitle = new f.a.c.i.b_2(results.halfWidth, 400, Game.instance.font, Game.instance.activity.getString(R.string.game_finished_title), new f.a.c.i.c_2(f.a.h.c.a.a_2.CENTER), Game.instance.vbo);
            endGameTitle.c(0.75f); 
            results.c(endGameTitle);
            f.a.c.a_2 endGameText = new f.a.c.i.b_2(results.halfWidth, 220, Game.instance.font, Game.instance.activity.getString(R.string.game_finished), new f.a.c.i.c_2(f.a.h.c.a.a_2.CENTER), Game.instance.vbo);
            
            endGameText.c(0.6f); 
            results.c(endGameText);
            
            
            StartLevelButton startLevelButton = new StartLevelButton(results, results.halfWidth, -20, Game.instance.startLevelButtonRegion, Game.instance.vbo, Game.instance, levelNumber, callback.scene);
            // Achievements and leaderboards buttons sit 60 either side of the centre, at height
            // 520.
            float baseX = results.halfWidth - 60;
            float baseX2 = results.halfWidth + 60;
            // With game services disabled both buttons are still created, but they are placed off-screen.
            if (Game.instance.servicesDisabled) {
                baseX2 = -1000;
                baseX = -1000;
            }
            f.a.c.a_2 achievementsButton = new AchievementsButton(results, baseX, 520, Game.instance.achievementsButtonRegion, Game.instance.vbo);
            f.a.c.a_2 leaderboardsButton = new LeaderboardsButton(results, baseX2, 520, Game.instance.leaderboardsButtonRegion, Game.instance.vbo);
            
            results.c(startLevelButton);
            achievementsButton.c(0.6f);
            leaderboardsButton.c(0.6f);
            results.c(achievementsButton);
            results.c(leaderboardsButton);
            callback.scene.c0.add(startLevelButton);
            callback.scene.c0.add(achievementsButton);
            callback.scene.c0.add(leaderboardsButton);
            finishedLevel.a((f.a.b.c.b.a_2) null);
            finishedLevel.i = null;
            results.d(finishedLevel.u(), finishedLevel.w() + 80.0f);
            callback.scene.c(results);
            // Bullet count is saved in "levels" on both paths.
            SharedPreferences.Editor editor2 = levels.edit();
            editor2.putInt("bullets", callback.scene.bulletCount).apply();
            
            // ready is set only after the results scene has been attached to the level scene.
            callback.ready = true;
            return;
        }
        // Normal levels get the same shutdown and life bonus as the boss-8 path, but no record or
        // statistics updates here.
        callback.scene.b(7000);
        callback.scene.player.M();
        if (callback.scene.timer != null) {
            callback.scene.timer.c();
        }
        if (callback.scene.music != null) {
            callback.scene.music.e();
        }
        callback.scene.player.levelFinished = true;
        int score = callback.scene.score;
        score += callback.scene.player.lives * 500;
        callback.scene.score = score;

        
        int coins = callback.scene.coins;
        int enemies = callback.scene.enemiesKilled;
        int blocks = callback.scene.blocksDestroyed;
        int hiddenBlocks = callback.scene.hiddenBlocks;
        
        // Passes the score field, which already carries the life bonus added just above.
        callback.scene.resultsPresenter.showResults(callback.scene, callback.scene.camera, callback.scene.levelNumber, callback.scene.score, callback.scene.targetScore, coins, enemies, blocks, hiddenBlocks);
        SharedPreferences.Editor editor2 = levels.edit();
        editor2.putInt("bullets", callback.scene.bulletCount).apply();
        callback.ready = true;
    }

    /**
     * The remaining callbacks are empty; only the one-argument a does any work.
     */
    @Override
    public void a(f.a.c.h.a_2 sprite, int initialLoopCount) {
    }

    @Override
    public void a(f.a.c.h.a_2 gameObject, int first, int second) {
    }

    @Override
    public void b(f.a.c.h.a_2 gameObject, int first, int second) {
    }
}
