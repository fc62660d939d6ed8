/*
 * Robolectric tests for moving platforms, triggers and pickups. Each test loads one numbered
 * level, finds objects by class through GameDriver.all, moves the player with put, and lets time
 * pass with GameDriver.advance or until before reading fields. enter loads a single level and does
 * not stop an earlier engine. ride measures how far the player drifts relative to a moving object.
 */
package app.game.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanvarel.GameDriver.until;

import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.level.BonusPickup;
import app.game.level.HazardSprite;
import app.game.level.LevelPendulum;
import app.game.level.LevelProximityTrigger;
import app.game.level.LevelScene;
import app.game.level.TargetSprite;
import com.lanvarel.GameDriver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Platforms, triggers and items in levels the program builds. */
@RunWith(RobolectricTestRunner.class)
public class ObjectsTest {
    LevelScene level;
    Player player;

    void enter(int n) {
        GameDriver.start();
        StoreManager.instance.loadLevel(Game.instance.engine, n);
        GameDriver.advance(0.5);
        level = Game.instance.levelScene;
        player = level.player;
    }

    <T> List<T> all(Class<T> type) {
        return GameDriver.all(level, type);
    }

    void put(float x, float y) {
        player.body.setTransform(x / 32, y / 32, 0);
        player.body.setLinearVelocity(0, 0);
    }

    /** Player x less the object's x, sampled while the object moves. */
    float[] ride(f.a.c.a_2 object, double seconds) {
        // Starting at the extremes lets the first sample set both bounds; the tests check the
        // spread, max minus min.
        float[] offsets = {Float.MAX_VALUE, -Float.MAX_VALUE};
        // One sample per 0.1 s of game time, so 2.5 s gives about 25 samples.
        for (double t = 0; t < seconds; t += 0.1) {
            GameDriver.advance(0.1);
            offsets[0] = Math.min(offsets[0], player.o_2 - object.o_2);
            offsets[1] = Math.max(offsets[1], player.o_2 - object.o_2);
        }
        return offsets;
    }

    @Test
    public void activatedPlatformCarriesThePlayerBothWays() {
        enter(8);
        ActivatedPlatform across = all(ActivatedPlatform.class).get(0), up = all(ActivatedPlatform.class).get(1);
        // The player is placed just above the platform, and the 0.3 s lets it settle before
        // sampling starts.
        put(across.o_2, across.p + 16 + 46);
        GameDriver.advance(0.3);
        float left = across.o_2;
        float[] offsets = ride(across, 2.5);
        // the player trails by one frame's travel, a little over 8 at the top speed of 8
        assertTrue(offsets[1] - offsets[0] < 9);
        // The platform must have moved yet stayed within range of startX, with 20 of slack at each
        // end.
        assertTrue(across.o_2 != left && across.o_2 >= across.startX - 20 && across.o_2 <= across.startX + across.range + 20);
        put(2000, 110);
        // Moving the player to 2000 sets off the second, vertical platform: it goes above 380,
        // then back below 70.
        assertTrue(until(() -> up.p > 380, 4));
        assertTrue(until(() -> up.p < 70, 4));
    }

    @Test
    public void followingObjectCarriesThePlayer() {
        enter(11);
        FollowingObject follower = all(FollowingObject.class).get(0);
        put(follower.o_2, follower.p + 16 + 46);
        GameDriver.advance(0.3);
        float start = player.o_2;
        float[] offsets = ride(follower, 2);
        // Over 2 s the drift stays under 8 while the player is carried more than 100.
        assertTrue(offsets[1] - offsets[0] < 8);
        assertTrue(player.o_2 - start > 100);
    }

    @Test
    public void pendulumTiltsNoFurtherThanThirtyDegrees() {
        enter(9);
        LevelPendulum pendulum = all(LevelPendulum.class).get(0);
        put(pendulum.o_2 + 90, pendulum.p + 100);
        double most = 0;
        // 40 steps of 0.05 s sample 2 s of swing.
        for (int i = 0; i < 40; i++) {
            GameDriver.advance(0.05);
            most = Math.max(most, Math.abs(Math.toDegrees(pendulum.pivot.getAngle())));
        }
        // The largest tilt must come close to 30 degrees, so the limit is actually reached.
        assertTrue(most > 25);
        // Box2D lets a joint limit give up to 2 degrees
        assertTrue(most < 32);
    }

    @Test
    public void wrappingBlocksFallAndWrapAboveTheTail() {
        enter(9);
        List<WrappingBlock> blocks = all(WrappingBlock.class);
        assertEquals(5, blocks.size());
        WrappingBlock lowest = blocks.get(0);
        put(2200, 110);
        assertTrue(until(() -> lowest.p > 900, 3));
        // The lowest block falls past 900 and becomes the manager's tail.
        assertEquals(lowest, lowest.manager.tail);
    }

    @Test
    public void trampolineFiresOncePerFall() {
        enter(11);
        LevelProximityTrigger trampoline = all(LevelProximityTrigger.class).get(0);
        f.a.a.f.a_2 sound = Game.instance.trampolineSound;
        int before = sound.getPlayCount();
        put(trampoline.o_2, 300);
        assertTrue(until(() -> player.body.getLinearVelocity().y > 40, 2));
        assertEquals(before + 1, sound.getPlayCount());
        // The trigger resets right after firing; the second play must wait for the next fall, more
        // than 1 s later but within 6.
        assertFalse(trampoline.triggered);
        GameDriver.advance(1);
        assertEquals(before + 1, sound.getPlayCount());
        assertTrue(until(() -> sound.getPlayCount() == before + 2, 6));
    }

    @Test
    public void launchersThrowThePlayerAndTheDelayedOneWaitsASecond() {
        enter(12);
        List<f.a.c.h.d_2> launchers = new ArrayList<>();
        for (f.a.c.h.d_2 sprite : all(f.a.c.h.d_2.class)) {
            // Launchers are told apart by sharing launcherRegion, and their order follows
            // GameDriver.all.
            if (sprite.getTextureRegion() == Game.instance.launcherRegion) {
                launchers.add(sprite);
            }
        }
        f.a.c.h.d_2 delayed = launchers.get(2);
        put(delayed.o_2, 110);
        GameDriver.advance(0.2);
        // After 0.2 s on the delayed launcher it is still at 96; within the next second it rises
        // past 120 and throws the player upward.
        assertEquals(96, delayed.p, 0.1);
        assertTrue(until(() -> delayed.p > 120, 1));
        assertTrue(player.body.getLinearVelocity().y > 10);
        for (f.a.c.h.d_2 launcher : launchers.subList(0, 2)) {
            put(launcher.o_2, 110);
            // The other two launch at once: within 1 s both the launcher and the player are high.
            assertTrue(until(() -> launcher.p > 120 && player.p > 200, 1));
        }
    }

    @Test
    public void itemsScoreOnceAndTheTimedOneGoes() {
        enter(13);
        BonusPickup bonus = all(BonusPickup.class).get(0);
        TargetSprite target = all(TargetSprite.class).get(0);
        HazardSprite hazard = all(HazardSprite.class).get(0);
        int score = level.score, coins = level.coins;
        put(target.o_2, target.p);
        GameDriver.advance(0.5);
        // Touching the target hides it and gives 200 points and 10 coins; the hazard gives 10 more
        // coins.
        assertFalse(target.c);
        assertEquals(score + 200, level.score);
        assertEquals(coins + 10, level.coins);
        put(hazard.o_2, 110);
        assertTrue(until(() -> !hazard.c, 1));
        assertEquals(coins + 20, level.coins);
        put(bonus.o_2 - 300, 110);
        // Standing 300 away keeps the player off the bonus: it shows at 9 s and is gone by 10.5 s
        // without being collected.
        GameDriver.advance(9);
        assertTrue(bonus.c);
        GameDriver.advance(1.5);
        assertFalse(bonus.c);
        assertFalse(bonus.collected);
    }

    @Test
    public void soundTriggersPlayAndTheClockStops() {
        GameDriver.start();
        StoreManager.instance.loadBonusLevel(Game.instance.engine, 5);
        GameDriver.advance(0.5);
        level = Game.instance.levelScene;
        f.a.a.f.a_2 sound = Game.instance.mushroomAppearSound;
        int before = sound.getPlayCount();
        GameDriver.advance(1);
        // On bonus level 5 the timer stops within the first second; the sound then plays once by 2
        // s and again by 4 s, while timeLeft stays unchanged.
        assertFalse(level.world.timerRunning);
        int time = level.timeLeft;
        GameDriver.advance(1);
        assertEquals(before + 1, sound.getPlayCount());
        GameDriver.advance(2);
        assertEquals(before + 2, sound.getPlayCount());
        assertEquals(time, level.timeLeft);
    }
}
