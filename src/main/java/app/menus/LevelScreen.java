/*
 * Builds the results layer over a won level. showResults calls save first, and save writes the
 * level's entry and running totals to preferences, reports to the games service when connected,
 * and returns the earlier record. The panel, stars, labels and buttons are then laid out, and each
 * button is also put in the level's c0 list. ScoreCountUpAction is attached to the score label
 * with 0.04 and true, and LevelCompleteListener to the screen with 2.5 and false. After resetting
 * the camera the screen attaches itself to the level and may post a rating dialog.
 */
package app.menus;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.game.core.Game;
import app.game.level.LevelScene;

import com.google.android.gms.games.Games;
import com.superjungleword.jungleworldadventure.castle.R;

/**
 * The results panel laid over a won level: the score counts up, stars light up, the high score
 * shows, then the next, level-select and bonus buttons answer.
 */
public class LevelScreen extends LevelSelectScene {
    // set by LevelCompleteListener; the start buttons wait for it
    public boolean levelCompleted;
    /**
     * Kept in fields, unlike the first star, so code that receives this screen, such as
     * ScoreCountUpAction, can reach them.
     */
    public f.a.c.h.e_2 star1, star2;
    // the level's record before this result
    public String highScore = "0";

    public LevelScreen(f.a.f.e.e_2 vbo) {
        super(vbo);
    }

    /** Saves the result, lays out the panel and attaches it over the level. */
    public void showResults(LevelScene level, f.a.b.c.a_2 camera, int levelNumber, int score, int target, int coins,
                            int enemies, int blocks, int hidden) {
        Game game = Game.instance;
        f.a.f.e.e_2 vbo = game.vbo;
        // save runs before any layout, so highScore holds the record from before this result, or
        // "0" for a new entry.
        highScore = String.valueOf(save(levelNumber, score, target, coins, enemies, blocks, hidden));
        c(new f.a.c.h.d_2(halfWidth, 380, 700, 440, game.resultsPanelRegion, vbo));
        // the first star always shows; the others light up as the count passes 60 % and 80 % of the target
        c(new f.a.c.h.e_2(halfWidth - 120, 520, game.resultsStarRegion, vbo));
        star1 = new f.a.c.h.e_2(halfWidth, 520, game.resultsStarRegion, vbo);
        star2 = new f.a.c.h.e_2(halfWidth + 120, 520, game.resultsStarRegion, vbo);
        star1.e0 = 1;
        star2.e0 = 1;
        c(star1);
        c(star2);
        f.a.c.i.b_2 scoreLabel = new f.a.c.i.b_2(halfWidth, 410, game.font, activity.getString(R.string.score) + "\t\t\t\n0", vbo);
        f.a.c.i.b_2 highScoreLabel = new f.a.c.i.b_2(halfWidth, 300, game.smallFont, "", vbo);
        c(scoreLabel);
        c(highScoreLabel);
        // The count-up gets both labels plus score and target, so the star thresholds can be
        // measured against the target.
        scoreLabel.a(new f.a.b.d.f.b_2(0.04f, true, new ScoreCountUpAction(this, score, target, highScoreLabel, scoreLabel)));
        a(new f.a.b.d.f.b_2(2.5f, false, new LevelCompleteListener(this)));
        addButton(level, new StartTimedLevelButton(this, halfWidth - 200, 200, game.levelsButtonRegion, vbo, game, levelNumber, level));
        addButton(level, new StartNextLevelButton(this, halfWidth + 200, 200, game.nextButtonRegion, vbo, game, level, levelNumber));
        // The bonus button appears on levels 5, 15, 25 and so on: 15 % 10 is 5. It never appears
        // when the current level is itself a bonus level.
        if (levelNumber % 10 == 5 && !game.bonusLevel) {
            addButton(level, new StartBonusLevelButton(this, halfWidth, 200, game.bonusButtonRegion, vbo, game, level, levelNumber));
        }
        // With services disabled, both buttons are still created and registered but placed at x
        // -1060 and -940.
        float servicesX = game.servicesDisabled ? -1000 : halfWidth;
        f.a.c.a_2 achievements = new LevelAchievementsButton(this, servicesX - 60, 650, game.achievementsButtonRegion, vbo);
        f.a.c.a_2 leaderboards = new LevelLeaderboardsButton(this, servicesX + 60, 650, game.leaderboardsButtonRegion, vbo);
        achievements.c(0.6f);
        leaderboards.c(0.6f);
        addButton(level, achievements);
        addButton(level, leaderboards);
        // The cast picks which overload of a receives the null.
        camera.a((f.a.b.c.b.a_2) null);
        camera.i = null;
        d(camera.u(), camera.w());
        level.c(this);
        SharedPreferences prefs = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        // The prompt is only posted while "gameRated" is false in "play_games" and
        // ratePromptDismissed is unset. It is posted to the UI thread together with the same
        // preferences object.
        if (!prefs.getBoolean("gameRated", false) && !game.ratePromptDismissed) {
            activity.runOnUiThread(new RateAppDialog(this, prefs));
        }
    }

    /**
     * Each button is both a child of this screen and an entry in level.c0.
     */
    private void addButton(LevelScene level, f.a.c.a_2 button) {
        c(button);
        level.c0.add(button);
    }

    /**
     * Saves the level's entry and the totals as the last boss's panel does (a new entry rates
     * against 80 % of the target, a beaten record against 75 %); returns the record it had.
     */
    public int save(int levelNumber, int score, int target, int coins, int enemies, int blocks, int hidden) {
        SharedPreferences levels = activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        SharedPreferences playGames = activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        // Each world key holds 20 levels. Level 23 gives key "points1" and slot 2, and level 20
        // gives "points0" and slot 19.
        String key = "points" + (levelNumber - 1) / 20;
        String stored = levels.getString(key, "");
        // Entries look like "500,3;420,2;". String.split drops the trailing empty piece, giving
        // ["500,3","420,2"]. An empty string yields [""], which the points[0] test below treats as
        // no entries.
        String[] points = stored.split(";");
        int slot = (levelNumber - 1) % 20;
        // With the example above, slot 1 exists with record 420, while slot 2 does not. A new
        // entry is later appended, so it lands in its slot only if exactly slot entries are
        // already stored.
        boolean exists = points.length > slot && !points[0].equals("");
        int record = exists ? Integer.parseInt(points[slot].split(",")[0]) : 0;
        // entries saved before this one, over all worlds
        int finished = 0;
        for (int i = 0; i < 4; i++) {
            String world = levels.getString("points" + i, "");
            // An empty world adds 0, since splitting "" would count 1. The count is taken before
            // this result is written below.
            finished += world.equals("") ? 0 : world.split(";").length;
        }
        // Each total is the stored value plus this level's amount, so totals grow even when no
        // entry is written.
        int totalScore = playGames.getInt("totalScoreGP", 0) + score;
        int enemiesKilled = playGames.getInt("enemiesKilledGP", 0) + enemies;
        int blocksDestroyed = playGames.getInt("blocksDestroyedGP", 0) + blocks;
        int hiddenFound = playGames.getInt("hiddenBlocksGP", 0) + hidden;
        playGames.edit().putInt("levelsFinishedGP", finished).putInt("totalScoreGP", totalScore)
                .putInt("coinsCollectedGP", coins).putInt("enemiesKilledGP", enemiesKilled)
                .putInt("blocksDestroyedGP", blocksDestroyed).putInt("hiddenBlocksGP", hiddenFound).apply();
        // The preferences were written above whether or not the client is connected; only the
        // submissions depend on it.
        if (apiClient != null && apiClient.isConnected()) {
            int[] boards = {R.string.leaderboard_total_score, R.string.leaderboard_collected_coins,
                    R.string.leaderboard_destroyed_blocks, R.string.leaderboard_killed_enemies,
                    R.string.leaderboard_finished_levels, R.string.leaderboard_hidden_blocks_found};
            // Values pair with boards by index, so the two arrays must keep the same order.
            int[] values = {totalScore, coins, blocksDestroyed, enemiesKilled, finished, hiddenFound};
            for (int i = 0; i < boards.length; i++) {
                Games.Leaderboards.submitScore(apiClient, activity.getString(boards[i]), values[i]);
            }
            increment(coins, R.string.achievement_100_coins_collected, R.string.achievement_1000_coins_collected,
                    R.string.achievement_10000_coins_collected);
            increment(enemies, R.string.achievement_10_enemies_killed, R.string.achievement_100_enemies_killed,
                    R.string.achievement_1000_enemies_killed, R.string.achievement_5000_enemies_killed);
            increment(hidden, R.string.achievement_5_hidden_blocks_found, R.string.achievement_10_hidden_blocks_found,
                    R.string.achievement_25_hidden_blocks_found, R.string.achievement_50_hidden_blocks_found,
                    R.string.achievement_100_hidden_blocks_found);
        }
        // Totals and submissions above have already run for a bonus level.
        if (Game.instance.bonusLevel) {
            // a bonus level keeps no entry over the level it was reached from
            return record;
        }
        if (!exists) {
            // A new entry is appended with its trailing separator, rated against 80 % of the
            // target.
            stored += score + "," + rating(score, target, 8.0f) + ";";
        } else if (score > record) {
            points[slot] = score + "," + rating(score, target, 7.5f);
            // join puts ";" between the pieces and the trailing ";" is restored. A score equal to
            // or below the record leaves the string unchanged, but it is still written back.
            stored = TextUtils.join(";", points) + ";";
        }
        levels.edit().putString(key, stored).apply();
        return record;
    }

    /** "1" below 60 % of the target, "2" below the cut (tenths of the target), else "3". */
    static String rating(int score, int target, float cut) {
        // With target 1000, 599 is below 600 and rates "1". With cut 8.0, 700 is below 800 and
        // rates "2", and 800 rates "3". Both thresholds are computed in float.
        return score < 6.0f * target / 10 ? "1" : score < target * cut / 10 ? "2" : "3";
    }

    private void increment(int amount, int... achievements) {
        // Zero or negative amounts send nothing. Otherwise every listed achievement gets the same
        // amount.
        if (amount > 0) {
            for (int id : achievements) {
                Games.Achievements.increment(apiClient, activity.getString(id), amount);
            }
        }
    }
}
