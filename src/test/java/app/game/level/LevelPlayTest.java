/*
 * Robolectric tests that play level 1, 3 or 7 through HUD touches mapped from screen points onto
 * the camera, with every enemy switched off so only the level's own rules act. GameDriver.advance
 * and until drive the engine clock, and GameDriver.describe renders what is drawn and touchable as
 * text that the tests search. The HUD points used are x 100 for left, 300 for right, 900 to fire,
 * 1100 to jump, and 1100 at height 300 for a lever.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.lanvarel.GameDriver.until;

import android.view.MotionEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.entities.Player;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level played from the start: level select's way in, HUD touches, the engine clock. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {
    static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP;
    GameActivity activity;
    LevelScene level;
    Player player;

    void enter(int n) {
        activity = GameDriver.start();
        StoreManager.instance.loadLevel(Game.instance.engine, n);
        GameDriver.advance(0.5);
        level = Game.instance.levelScene;
        player = level.player;
        // the rules here are the level's own: its enemies leave
        for (app.game.enemy.Enemy enemy : level.enemies) {
            enemy.body.setActive(false);
            enemy.v();
        }
    }

    /** A touch on the HUD at x, y of the screen. */
    void hud(float x, float y, int action) {
        f.a.b.c.a_2 camera = Game.instance.camera;
        // Screen points become world points by adding the camera's minimum corner, so the same x,
        // y hits the same HUD control wherever the camera is.
        GameDriver.touch(activity, camera.getXMin() + x, camera.getYMin() + y, action);
    }

    void hudTap(float x, float y) {
        hud(x, y, DOWN);
        hud(x, y, UP);
    }

    void put(float x, float y) {
        player.body.setTransform(x / 32, y / 32, 0);
        player.body.setLinearVelocity(0, 0);
    }

    /** Highest player y over 1.5 s after a jump, the jump held for hold seconds. */
    float peak(double hold) {
        float from = player.p, top = from;
        hud(1100, 100, DOWN);
        for (double t = 0; t < 1.5; t += 0.02) {
            // Release comes at the first step at or past hold, and setting hold to -1 keeps it
            // from repeating; a hold of 0 releases before the first step, which makes a tap.
            if (t >= hold && hold >= 0) {
                hud(1100, 100, UP);
                hold = -1;
            }
            GameDriver.advance(0.02);
            top = Math.max(top, player.p);
        }
        // Releases a hold the loop never reached, such as 1.5, then waits for landing so the next
        // peak starts from the ground.
        hud(1100, 100, UP);
        until(() -> player.footContacts > 0 && player.jumpCount == 0, 2);
        return top - from;
    }

    @Test
    public void levelBuildsFromItsFileAndCameraFollows() {
        enter(1);
        assertSame(level, Game.instance.engine.getScene());
        assertSame(level, Game.currentLevel);
        assertFalse(level.state.locked);
        assertEquals(5, level.coinPickups.size());
        String shown = GameDriver.describe(activity);
        for (String part : new String[] {"gfx/level/player.png", "gfx/level/goal.png", "gfx/level/ground.png",
                "gfx/level/coin.png", "touch SideSwitchArea", "touch MoveTriggerArea", "touch BackButton",
                "text \"Lives 3\"", "text \"Bullets 10\"", "text \"Score: 0\"", "text \"Coins " + level.coins}) {
            assertTrue(part, shown.contains(part));
        }
        assertTrue(until(() -> player.footContacts > 0, 1));
        hud(300, 100, DOWN);
        GameDriver.advance(3);
        assertTrue(player.o_2 > 750);
        assertEquals(player.o_2, Game.instance.camera.u(), 10);
        // three coins on the way
        assertEquals(750, level.score);
        assertTrue(GameDriver.describe(activity).contains("text \"Score: 750\""));
        // the goal ends play and, its flag down, the level
        put(2850, 120);
        assertTrue(until(() -> level.state.locked, 0.5));
        // Touching the goal locks the state and the player's input and starts the flag animation;
        // completion follows within 1.5 s.
        assertTrue(Game.instance.pauseBlocked && player.controlLocked && level.goal.isAnimationRunning());
        assertTrue(until(() -> level.levelCompleted, 1.5));
        assertTrue(level.finished && player.levelFinished);
    }

    @Test
    public void movesStopsJumpsFiresFliesAndIdles() {
        enter(1);
        until(() -> player.footContacts > 0, 1);
        hud(300, 100, DOWN);
        GameDriver.advance(0.5);
        assertTrue(level.rightSwitch.e0 == 1 && level.leftSwitch.e0 == 0);
        assertTrue(player.o_2 > 200 && !player.c0);
        hud(300, 100, UP);
        GameDriver.advance(0.2);
        // x is measured 0.2 s after release so any stopping distance is already covered; the
        // player must then stay within 0.5 of it.
        float x = player.o_2;
        GameDriver.advance(0.5);
        assertEquals(x, player.o_2, 0.5);
        hud(100, 100, DOWN);
        GameDriver.advance(0.3);
        assertTrue(player.c0 && player.o_2 < x && level.leftSwitch.e0 == 1);
        hud(100, 100, UP);

        assertTrue(peak(0) > 100);
        // One fire tap spends one of the 10 starting bullets and activates the first pooled
        // bullet.
        hudTap(900, 100);
        assertEquals(21, player.e0);
        assertTrue(level.bullets.get(0).body.isActive());
        assertEquals(9, level.bulletCount);
        assertTrue(GameDriver.describe(activity).contains("text \"Bullets 9\""));

        // With flying set, a jump tap gives an upward speed near 17 and a sparkle that is gone 2.2
        // s later.
        player.flying = true;
        hudTap(1100, 100);
        assertEquals(17, player.body.getLinearVelocity().y, 1);
        assertTrue(GameDriver.describe(activity).contains("gfx/level/sparkle.png"));
        GameDriver.advance(2.2);
        assertFalse(GameDriver.describe(activity).contains("gfx/level/sparkle.png"));
        player.flying = false;

        until(() -> player.footContacts > 0, 2);
        // After 3.6 s of standing still the player goes to animation state 11.
        GameDriver.advance(3.6);
        assertEquals(11, player.animationState);
        assertEquals(11, player.e0);
    }

    @Test
    public void jumpNeedsFootContactsAndHoldingRisesToTheCap() {
        enter(1);
        until(() -> player.footContacts > 0, 1);
        // A tap rises about 136 and a full hold about 299, which is 163 more.
        float tap = peak(0), held = peak(1.5);
        assertEquals(136, tap, 15);
        assertEquals(163 + 136, held, 25);
        // one jump until landing
        hudTap(1100, 100);
        assertEquals(1, player.jumpCount);
        GameDriver.advance(0.2);
        assertEquals(0, player.footContacts);
        float vy = player.body.getLinearVelocity().y;
        // A second tap in the air leaves jumpCount at 1 and the vertical speed untouched.
        hudTap(1100, 100);
        assertEquals(1, player.jumpCount);
        assertEquals(vy, player.body.getLinearVelocity().y, 0.01);
        assertTrue(until(() -> player.jumpCount == 0, 2));
        // no ground under the feet: no jump
        put(500, 400);
        GameDriver.advance(0.05);
        hudTap(1100, 100);
        // At 400, with no ground under the feet, a tap does not jump.
        assertEquals(0, player.jumpCount);
    }

    @Test
    public void bulletPoolIsReusedAndResetAndNeedsBullets() {
        enter(1);
        for (int i = 0; i < 4; i++) {
            hudTap(900, 100);
        }
        // three in the pool: the fourth finds none free
        assertEquals(7, level.bulletCount);
        for (PlatformSprite bullet : level.bullets) {
            assertTrue(bullet.body.isActive());
        }
        // far from the camera they reset
        assertTrue(until(() -> !level.bullets.get(2).body.isActive(), 3));
        GameDriver.advance(0.5);
        assertFalse(level.bullets.get(0).c);
        hudTap(900, 100);
        // A reset bullet fires again, taking the count from 7 down to 6.
        assertEquals(6, level.bulletCount);
        assertTrue(level.bullets.get(0).body.isActive());
        // Taking the last 6 leaves 0 bullets and weaponType 0, and a later tap fires nothing.
        LevelScene.changeBulletCount(level, -6);
        assertEquals(0, player.weaponType);
        GameDriver.advance(2);
        hudTap(900, 100);
        assertEquals(0, level.bulletCount);
        assertFalse(level.bullets.get(0).body.isActive());
    }

    @Test
    public void bridgeLeverMovesThePlayerDownAndOverToTheExit() {
        enter(3);
        assertFalse(level.prisonerLever);
        put(level.playerX, level.playerY + 5);
        assertTrue(until(() -> level.leverReachable, 1));
        float y = player.p;
        hud(1100, 300, DOWN);
        // While the lever is held the body is kinematic and control is locked; the player sinks
        // about 75 in 0.75 s.
        assertTrue(player.leverBusy && player.controlLocked);
        assertSame(BodyDef.BodyType.KinematicBody, player.body.getType());
        assertEquals(1, level.lever.i_3);
        GameDriver.advance(0.75);
        assertEquals(y - 75, player.p, 10);
        hud(1100, 300, UP);
        GameDriver.advance(0.9);
        // After release the player reaches bridgeX within 0.9 s and gets a dynamic body and
        // control back.
        assertEquals(level.bridgeX, player.o_2, 1);
        assertFalse(player.leverBusy || player.controlLocked);
        assertSame(BodyDef.BodyType.DynamicBody, player.body.getType());
    }

    @Test
    public void prisonerLeverLeadsToThePrisonerAtTheLeverHeight() {
        enter(7);
        assertTrue(level.prisonerLever);
        put(level.playerX, level.playerY + 5);
        until(() -> level.leverReachable, 1);
        hud(1100, 300, DOWN);
        assertEquals(14, player.e0);
        GameDriver.advance(1.55);
        // The prisoner lever takes the player to prisonerX at about the starting y within 1.55 s.
        assertEquals(level.prisonerX, player.o_2, 1);
        assertEquals(level.playerY, player.p, 15);
        hud(1100, 300, UP);
        assertFalse(player.controlLocked);
        assertEquals(1, player.animationState);
    }

    @Test
    public void livesGoWithFallsAndHitsThenTheGameIsOver() {
        enter(1);
        put(1500, -200);
        assertTrue(until(() -> player.lives == 2, 1));
        // A fall below the level costs a life and puts the player back near 150.
        assertEquals(150, player.o_2, 5);
        assertTrue(GameDriver.describe(activity).contains("text \"Lives 2\""));
        player.hurt(8);
        // hurt(8) empties health but leaves lives; stun and invincibility end within 1.6 s, with
        // health back to full.
        assertTrue(player.stunned && player.invincible && player.health == 0);
        GameDriver.advance(1.6);
        assertFalse(player.stunned || player.invincible);
        assertEquals(Player.FULL_HEALTH, player.health);

        player.lives = 0;
        put(1500, -200);
        // With no lives left a fall kills. Play locks, the game-over sound plays and the music
        // stops; after 3.5 s level select shows, with the level, session and camera state cleared.
        assertTrue(until(() -> player.dead, 1));
        assertTrue(level.state.locked && Game.instance.pauseBlocked);
        assertTrue(Game.instance.gameOverSound.getPlayCount() > 0);
        assertFalse(level.music.isPlaying());
        GameDriver.advance(3.5);
        assertTrue(StoreManager.instance.scene instanceof LevelSelectScene);
        assertNull(Game.instance.levelScene);
        assertNull(Game.currentLevel);
        assertFalse(Game.instance.session.started);
        assertNull(Game.instance.camera.h);
        assertEquals(0, Game.instance.camera.getXMin(), 0);
    }

    @Test
    public void timeRunsOutWithTheRunningTimeLoop() {
        enter(1);
        f.a.a.f.a_2 loop = Game.instance.runningTimeSound;
        level.timeLeft = 11;
        // Starting from 11, the tick to 10 starts the looping running-time sound.
        assertTrue(until(() -> level.timeLeft == 10, 1.1));
        assertTrue(Game.instance.loopSoundEnabled && loop.isLooping());
        // Ten more ticks reach 0, which kills the player, stops the loop and shows TIME UP.
        assertTrue(until(() -> level.timeLeft == 0, 10.1));
        assertTrue(player.dead && level.state.locked);
        assertFalse(Game.instance.loopSoundEnabled || loop.isLooping());
        assertTrue(GameDriver.describe(activity).contains("text \"TIME UP\""));
    }
}
