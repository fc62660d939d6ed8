package app.game.level;

import app.game.enemy.ChaserEnemy;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The ShooterBullet class represents the bullet object used by the shooter enemies.
 *
 */
public class ShooterBullet extends ChaserEnemy {

    /** The ShooterFireCallback that generated this bullet. */
    public final ShooterFireCallback callback;

    /**
     * Construct a new ShooterBullet instance.
     *
     * @param callback The ShooterFireCallback that generated this bullet.
     * @param x The bullet X-position.
     * @param y The bullet Y-position.
     * @param textureRegion The bullet source image.
     * @param vbm The vertex buffer manager.
     * @param depth The bullet depth.
     * @param world The bullet physics world reference.
     * @param bodyType The bullet physics body-type.
     * @param fixtureDef The bullet physics fixture definition.
     * @param camera The camera to which the bullet adheres.
     */
    public ShooterBullet(final ShooterFireCallback callback, float x, float y,
                         f.a.f.c.j.c_2 textureRegion, f.a.f.e.e_2 vbm, int depth,
                         f.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
                         f.a.b.c.a_2 camera) {

        // construct the ChaserEnemy.
        super(x, y, textureRegion, vbm, depth, world, bodyType, fixtureDef, camera);

        // set the callback.
        this.callback = callback;
    }

    /**
     * Updates the firing shooter's isShooting rather than any state on the bullet. The final true
     * argument to decide is where this differs from PatrolEnemy.
     */
    @Override
    public void onHit() {

        // get the action decision.
        LevelScene.Decision decision = callback.shooter.level.decide(
                callback.shooter.level.player, this, callback.shooter.isShooting, true
        );

        // update the shooting flag based on the player's action and location.
        switch(decision) {

            // There is no default branch, so decisions other than these three leave isShooting
            // unchanged.
            case ATTACK_SHORT_RANGE:
            case ATTACK_LONG_RANGE:
                callback.shooter.isShooting = true;
                break;

            case IGNORE:
                callback.shooter.isShooting = false;
        }

        // on collision with another active enemy, die and hit that enemy
        for(int i = 0; i < callback.shooter.level.enemies.size(); i++) {
            // Once dead is set, later iterations skip. Unlike PatrolEnemy, no score is awarded.
            if(!dead && callback.shooter.level.enemies.get(i).body.isActive() &&
                d(callback.shooter.level.enemies.get(i))) {
                // direction is set to -1 before kill(), so it has already changed when the hit
                // enemy's onHit runs.
                direction = -1;
                kill();
                callback.shooter.level.enemies.get(i).onHit();
            }
        }
    }
}
