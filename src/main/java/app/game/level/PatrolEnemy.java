package app.game.level;

import app.game.enemy.Enemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The PatrolEnemy class represents an enemy spawned by the PatrolSpawnCallback.
 *
 */
public class PatrolEnemy extends Enemy {

    /** The PatrolSpawnCallback that spawned this enemy. */
    public final PatrolSpawnCallback callback;

    /** A flag indicating whether or not the enemy is patrolling. */
    public boolean isPatrolling = false;

    /**
     * Construct a new PatrolEnemy.
     *
     * @param callback The PatrolSpawnCallback which spawned this enemy.
     * @param x The enemy X-position.
     * @param y The enemy Y-position.
     * @param textureRegion The enemy source image.
     * @param vbm The vertex buffer manager.
     * @param depth The enemy depth.
     * @param world The enemy physics world reference.
     * @param bodyType The enemy physics body-type.
     * @param fixtureDef The enemy physics fixture definition.
     * @param camera The camera to which the enemy adheres.
     */
    public PatrolEnemy(final PatrolSpawnCallback callback, float x, float y, f.a.f.c.j.c_2 textureRegion,
                       f.a.f.e.e_2 vbm, int depth, f.a.d.a.a.a_2 world, BodyDef.BodyType bodyType,
                       FixtureDef fixtureDef, f.a.b.c.a_2 camera) {

        // construct the Enemy.
        super(x, y, textureRegion, vbm, depth, world, bodyType, fixtureDef, camera);

        // set the callback.
        this.callback = callback;
    }

    /**
     * Called on contact. The level decides from the player, this enemy and the current flag.
     * ShooterBullet passes true as the last argument where this passes false.
     */
    @Override
    public void onHit() {

        // update the patrol flag based on the player's action and location.
        LevelScene.Decision decision = callback.trigger.level.decide(
                callback.trigger.level.player, this, isPatrolling, false
        );
        // There is no default branch, so any decision other than these three leaves isPatrolling
        // as it was.
        switch(decision) {

            case ATTACK_SHORT_RANGE:
            case ATTACK_LONG_RANGE:
                isPatrolling = true;
                break;

            case IGNORE:
                isPatrolling = false;
        }

        // on collision with another active enemy, score, die and hit that enemy.
        for(int i = 0; i < callback.trigger.level.enemies.size(); i++) {
            // Once dead is set, later iterations neither score nor pass the hit on.
            if(!dead && callback.trigger.level.enemies.get(i).body.isActive() &&
               d(callback.trigger.level.enemies.get(i))) {
                // Each qualifying enemy awards 100 points before this enemy is killed and the hit
                // is passed on.
                callback.trigger.level.addScore(100);
                kill();
                callback.trigger.level.enemies.get(i).onHit();
            }
        }
    }
}
