/*
 * Robolectric tests that load a numbered level through StoreManager, let the engine run via
 * GameDriver.advance or until, and then read enemy fields. Each test starts with enter, which
 * points level and player at the new scene. add places an extra enemy by feeding a level-file line
 * to createObject, and put moves the player's body directly. Positions given to put and compared
 * with object fields are in level units, 32 times body units.
 */
package app.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanvarel.GameDriver.until;

import android.view.MotionEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.entities.Player;
import app.game.entities.enemy.Walker;
import app.game.level.LevelScene;
import app.game.level.LevelScene.Decision;
import app.game.level.PatrolEnemy;
import app.game.level.ShooterBullet;
import app.game.level.ShooterEnemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Enemies in levels the program builds: activation, stomp and hurt, shots, the enemies' own rules. */
@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
    GameActivity activity;
    LevelScene level;
    Player player;

    void enter(int n) {
        if (level != null) {
            // the level before stops
            Game.instance.engine.stop();
        }
        activity = GameDriver.start();
        StoreManager.instance.loadLevel(Game.instance.engine, n);
        GameDriver.advance(0.5);
        level = Game.instance.levelScene;
        player = level.player;
    }

    /** What a level-file line of this type makes, added to the running level. */
    @SuppressWarnings("unchecked")
    <T> T add(String type, float x, float y, int number) {
        level.createObject(new f.a.d.b.d_2(type, x, y, 0, 0, number));
        // The object createObject just made is the scene's last child; the cast is unchecked, so a
        // wrong T fails only where the caller stores the result.
        return (T) level.getChildByIndex(level.getChildCount() - 1);
    }

    <T> List<T> all(Class<T> type) {
        return GameDriver.all(level, type);
    }

    void put(float x, float y) {
        player.body.setTransform(x / 32, y / 32, 0);
        // Zeroing velocity makes each placement start at rest, so a fall or walk is measured from
        // the given point.
        player.body.setLinearVelocity(0, 0);
    }

    @Test
    public void activatesOnlyWithinItsDistanceOfTheCamera() {
        enter(4);
        SlidingSpike slider = all(SlidingSpike.class).get(0);
        // The camera follows the player, so 2150 lies beyond the slider's activation distance and
        // 2300 lies within it.
        put(2150, 110);
        GameDriver.advance(0.5);
        assertFalse(slider.active);
        assertFalse(slider.body.isActive());
        put(2300, 110);
        GameDriver.advance(0.3);
        assertTrue(slider.active);
        assertEquals(BodyDef.BodyType.KinematicBody, slider.body.getType());
        assertTrue(slider.o_2 < 3000);
    }

    @Test
    public void stompKillsAndSideContactHurts() {
        enter(1);
        Enemy low = add("charger", 400, 96, 0), side = add("charger", 800, 96, 0);
        GameDriver.advance(0.2);
        int score = level.score;
        put(400, 230);
        // Dropping from 230 onto the charger at 96 is a stomp: the score rises by 100 and lives
        // stay at 3.
        assertTrue(until(() -> low.dead, 2));
        assertEquals(score + 100, level.score);
        assertEquals(3, player.lives);
        // Level with the charger at 800, the contact comes from the side, which takes one of three
        // lives and stuns the player.
        put(800, 110);
        GameDriver.advance(0.2);
        assertFalse(side.dead);
        assertEquals(2, player.lives);
        assertTrue(player.stunned);
        // a trap (not interactive) is never stomped: coming down onto it hurts
        Enemy trap = add("slidetrap", 1500, 96, 0);
        // Waiting out the stun keeps the next life count from depending on whether a stunned
        // player can be hurt.
        assertTrue(until(() -> !player.stunned, 3));
        put(1500, 230);
        assertTrue(until(() -> player.lives == 1, 2));
        assertFalse(trap.dead);
    }

    @Test
    public void playerBulletsKillEnemies() {
        enter(1);
        Enemy target = add("charger", 500, 96, 0);
        GameDriver.advance(0.2);
        // fire: the left half of the HUD's action area
        f.a.b.c.a_2 camera = Game.instance.camera;
        GameDriver.touch(activity, camera.getXMin() + 850, camera.getYMin() + 100, MotionEvent.ACTION_DOWN);
        GameDriver.touch(activity, camera.getXMin() + 850, camera.getYMin() + 100, MotionEvent.ACTION_UP);
        assertTrue(until(() -> target.dead, 2));
        assertEquals(1, level.enemiesKilled);
    }

    @Test
    public void decideByDistance() {
        enter(1);
        Enemy enemy = add("charger", 1000, 96, 0);
        player.e(800f);
        // With player.e given 800, 650 and 350 in turn, the expected decisions form a table. At
        // 800 no flag is needed for a short-range attack. At 650 the first flag gives short range
        // and the second gives long range. At 350 the second flag needs the first as well. A dead
        // player is ignored whatever the flags.
        assertEquals(Decision.ATTACK_SHORT_RANGE, level.decide(player, enemy, false, false));
        player.e(650f);
        assertEquals(Decision.IGNORE, level.decide(player, enemy, false, false));
        assertEquals(Decision.ATTACK_SHORT_RANGE, level.decide(player, enemy, true, false));
        assertEquals(Decision.ATTACK_LONG_RANGE, level.decide(player, enemy, false, true));
        player.e(350f);
        assertEquals(Decision.IGNORE, level.decide(player, enemy, false, true));
        assertEquals(Decision.ATTACK_LONG_RANGE, level.decide(player, enemy, true, true));
        player.dead = true;
        assertEquals(Decision.IGNORE, level.decide(player, enemy, true, true));
    }

    @Test
    public void walkerSpawnsPatrolEnemyAfterTheThrowLoops() {
        enter(2);
        Walker walker = all(Walker.class).get(0);
        put(1980, 110);
        // The spawn must fall between 1.2 and 1.8 s after this condition holds; the two checks
        // below bracket it.
        assertTrue(until(() -> walker.isPatrolling && walker.e0 >= 4, 5));
        GameDriver.advance(1.2);
        assertTrue(all(PatrolEnemy.class).isEmpty());
        GameDriver.advance(0.6);
        assertEquals(1, all(PatrolEnemy.class).size());
        assertTrue(walker.e0 < 4);
    }

    @Test
    public void shooterFiresOnlyWithCountAboveOne() {
        enter(6);
        // The added shooter gets number 1, so every bullet seen after 4 s must belong to the
        // level's own shooter even though the added one is active.
        ShooterEnemy three = all(ShooterEnemy.class).get(0), one = add("shooter", 1100, 96, 1);
        put(900, 110);
        assertTrue(until(() -> !all(ShooterBullet.class).isEmpty(), 3));
        GameDriver.advance(4);
        List<ShooterBullet> bullets = all(ShooterBullet.class);
        assertEquals(2, bullets.size());
        for (ShooterBullet bullet : bullets) {
            assertEquals(three, bullet.callback.shooter);
        }
        assertTrue(one.active);
    }

    @Test
    public void liftRisesPausesReturnsThenWaits() {
        enter(5);
        LiftPlatform lift = all(LiftPlatform.class).get(0);
        assertTrue(until(() -> lift.p >= 649.9f, 3));
        GameDriver.advance(0.3);
        // The top stop is 650 in level units, which is 650 / 32 in body units.
        assertEquals(650, lift.p, 0.1);
        assertEquals(650 / 32f, lift.body.getPosition().y, 0.01);
        assertTrue(until(() -> lift.p <= 100.1f, 4));
        // The lift is still at 100 after 0.7 s and above 110 after another 0.6 s, so the wait at
        // the bottom ends between the two checks.
        GameDriver.advance(0.7);
        assertEquals(100, lift.p, 0.1);
        GameDriver.advance(0.6);
        assertTrue(lift.p > 110);
    }

    @Test
    public void fallingBlockFallsNearThePlayerAndLandsAsGround() {
        enter(5);
        FallingBlock block = all(FallingBlock.class).get(0);
        put(2200, 110);
        GameDriver.advance(0.5);
        // At 2200 the block stays inactive; at 2380 it falls and settles as static ground near
        // 128.
        assertFalse(block.active);
        put(2380, 110);
        assertTrue(until(() -> block.state == 0, 2));
        assertEquals(BodyDef.BodyType.StaticBody, block.body.getType());
        assertEquals("ground", block.body.getUserData());
        assertEquals(128, block.p, 2);
    }

    @Test
    public void flipperShellsWhenStompedAndSlidesWhenStompedAgain() {
        enter(1);
        FlipperEnemy flipper = all(FlipperEnemy.class).get(0);
        put(flipper.o_2 - 30, 200);
        assertTrue(until(() -> flipper.flipping, 1.5));
        // After the stomp from the left the flipper halts, then slides at -Enemy.speed without
        // dying.
        assertEquals(flipper.K() - 1, flipper.e0);
        assertEquals(0, flipper.body.getLinearVelocity().x, 0.1);
        assertTrue(until(() -> flipper.flipped, 2));
        assertEquals(-Enemy.speed, flipper.body.getLinearVelocity().x, 0.1);
        assertFalse(flipper.dead);
    }

    @Test
    public void hazardsGoForThePlayer() {
        enter(3);
        ChasingHazard hopper = all(ChasingHazard.class).get(0);
        float from = hopper.o_2;
        GameDriver.advance(3);
        assertTrue(hopper.o_2 < from - 150);
        // Entering three levels in one test relies on enter stopping each earlier engine.
        enter(2);
        JumpingHazard jumper = all(JumpingHazard.class).get(0);
        put(1100, 110);
        assertTrue(until(() -> jumper.p > 200, 2));
        enter(7);
        ChaserEnemy chaser = all(ChaserEnemy.class).get(0);
        put(300, 110);
        // The leaper added at the player's spot costs one life within 2.5 s; moving to 2600 then
        // draws the chaser below 3200.
        add("leaper", 300, 64, 0);
        assertTrue(until(() -> player.lives == 2, 2.5));
        put(2600, 110);
        assertTrue(until(() -> chaser.o_2 < 3200, 2));
    }
}
