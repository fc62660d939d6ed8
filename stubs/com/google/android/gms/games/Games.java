// Stand-in for Play Games' Games entry points (sign-in service, not rebuilt): achievements and scores are kept
// in memory for tests; the screens are plain intents with their own actions.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    public static final class Achievements {
        /** Unlocked achievement ids, in order. */
        public static final List<String> unlocked = new CopyOnWriteArrayList<>();

        public static void unlock(GoogleApiClient client, String id) {
            // Unlocking the same id twice lists it twice, whereas Play Games treats a repeat
            // unlock as already done.
            unlocked.add(id);
        }

        /** Incremental progress is not kept. */
        public static void increment(GoogleApiClient client, String id, int steps) {
        }

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }
    }

    public static final class Leaderboards {
        /** Last score submitted per leaderboard id. */
        public static final Map<String, Long> scores = new ConcurrentHashMap<>();

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Each submission overwrites the last one, even a lower score, whereas Play Games
            // keeps the player's best.
            scores.put(leaderboardId, score);
        }

        public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
        }
    }
}
