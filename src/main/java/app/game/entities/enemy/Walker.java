/*
 * spawn() sets the first velocity and frames and adds the repeating PatrolSpawnTrigger timer.
 * After that, each g() lets Enemy run its own update and returns early for a dead or inactive
 * walker. Otherwise it recomputes isPatrolling from LevelScene.decide and reverses the velocity at
 * either end of the range.
 */
package app.game.entities.enemy;

import app.game.enemy.Enemy;
import app.game.level.LevelScene;
import app.game.level.PatrolSpawnTrigger;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Walks to and fro up to RANGE px either side of where it starts. While the player is within the
 * level's short range it patrols: every 3 s a PatrolSpawnTrigger plays its throw frames and a
 * PatrolEnemy comes out. Tiles: 0-3 walk, 4-7 throw.
 */
public class Walker extends Enemy {
    /**
     * RANGE is in level pixels, and SPEED is a body velocity that is only ever set sideways.
     */
    public static final float SPEED = 2, RANGE = 150;

    public final LevelScene level;
    public final float startX;
    public boolean isPatrolling;

    public Walker(LevelScene level, float x, float y, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo, f.a.d.a.a.a_2 world,
            FixtureDef fixtureDef) {
        super(x, y, region, vbo, 1, world, BodyDef.BodyType.KinematicBody, fixtureDef, level.camera);
        this.level = level;
        startX = x;
    }

    @Override
    public void spawn() {
        // A walker always starts out walking left.
        body.setLinearVelocity(-SPEED, 0);
        a(new long[] {100, 100, 100, 100}, true, null);
        a(new f.a.b.d.f.b_2(3, true, new PatrolSpawnTrigger(level, this)));
    }

    @Override
    public void g(float seconds) {
        super.g(seconds);
        if (dead || !active) {
            return;
        }
        // Passing the old state into decide gives hysteresis: patrolling starts within 300 px and,
        // once on, lasts out to 400 px.
        isPatrolling = level.decide(level.player, this, isPatrolling, false) != LevelScene.Decision.IGNORE;
        // With startX 500 it turns right when x falls below 350 while facing left, and turns left
        // when x passes 650 while facing right.
        if (o_2 < startX - RANGE && facingLeft || o_2 > startX + RANGE && !facingLeft) {
            body.setLinearVelocity(facingLeft ? SPEED : -SPEED, 0);
        }
        // the art faces left
        flipped = !facingLeft;
        c(flipped);
    }
}
