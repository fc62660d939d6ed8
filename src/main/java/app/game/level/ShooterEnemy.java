package app.game.level;

import app.game.entities.Player;
import app.game.enemy.TimedHazard;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The ShooterEnemy class represents an enemy that shoots bullets.
 *
 */
public class ShooterEnemy extends TimedHazard {



    /** The LevelScene parent object. */
    public final LevelScene level;

    /** The flag indicating if this shooter is currently firing. */
    public boolean isShooting = false;

    /** The count the shooter fires on; nothing happens while it is at most 1. */
    public int count;

    /**
     * Constructs a new ShooterEnemy instance.
     *
     * @param x The Shooter x-position.
     * @param y The Shooter y-position.
     * @param textureRegion The Shooter sprite image.
     * @param vbm The vertex buffer manager.
     * @param depth The scene layer depth for this instance.
     * @param world The physics world to which the Shooter belongs.
     * @param bodyType The Shooter's Box2D physics body type.
     * @param fixtureDef The Shooter's Box2D physics model.
     * @param camera The camera to which the Shooter belongs.
     */
    public ShooterEnemy(LevelScene level, float x, float y, f.a.f.c.j.c_2 textureRegion,
                        f.a.f.e.e_2 vbm, int depth, f.a.d.a.a.a_2 world,
                        BodyDef.BodyType bodyType, FixtureDef fixtureDef, f.a.b.c.a_2 camera, int count,
                        final Player player, final LevelScene scene) {

        // Construct the TimedHazard object.
        super(x, y, textureRegion, vbm, depth, world, bodyType, fixtureDef, camera);

        // Store the LevelScene instance.
        this.level = level;
        this.count = count;
    }

    /**
     * Nothing happens while count is at most 1.
     */
    @Override
    public void onTimer() {

        // once the count is above one, play the fire animation.
        if(count > 1) {

            // Set the animation instruction sequence, and play the animation.
            long[] frameDelays = new long[] {150, 150, 150, 150, 150};
            // Five frames at 150 each, 750 in total. Every firing builds a new
            // ShooterFireCallback, which spawns the bullet and calls c(0) on this shooter when the
            // animation ends.
            a(frameDelays, false, new ShooterFireCallback(this));
        }
    }

    /**
     * The shooter ignores contact. Its isShooting flag is set from ShooterBullet.onHit instead.
     */
    @Override
    public void onHit() {

        // nothing to do here.
    }
}
