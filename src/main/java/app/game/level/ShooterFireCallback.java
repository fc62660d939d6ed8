package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * The ShooterFireCallback class represents the event handler that triggers when the ShooterEnemy
 * finishes an attack animation.  When it triggers, the event handler will spawn a ShooterBullet
 * in front of the shooter, then reset the ShooterEnemy.
 *
 */
public class ShooterFireCallback implements f.a.c.h.a_2.a_3 {

    /** The ShooterEnemy that fired this event when the attack completed. */
    public final ShooterEnemy shooter;

    /**
     * Construct a new ShooterFireCallback instance.
     *
     * @param shooter The ShooterEnemy that fired this event when the attack completed.
     */
    public ShooterFireCallback(final ShooterEnemy shooter) {

        // set the shooter.
        this.shooter = shooter;
    }

    /**
     * Only the final a(sprite) overload acts, once the shooter's attack animation ends.
     */
    @Override
    public void a(f.a.c.h.a_2 sprite, int frame) {

        // nothing to do here.
    }

    @Override
    public void a(f.a.c.h.a_2 sprite, int oldFrame, int newFrame) {

        // nothing to do here.
    }

    @Override
    public void b(f.a.c.h.a_2 sprite, int remainingLoopCount, int initialLoopCount) {

        // nothing to do here.
    }

    @Override
    public void a(f.a.c.h.a_2 sprite) {

        // play the shoot sound depending on the shooter's relation to the camera.
        if(!shooter.a(shooter.level.camera)) {
            // Plays only when effects are enabled, the sound is loaded and a(camera) on the
            // shooter is false.
            if(shooter.level.effectsEnabled && shooter.level.game.shotSound != null) {
                shooter.level.game.shotSound.e();
            }
        }

        // create a ShooterBullet object in front of the shooter.
        ShooterBullet bullet = new ShooterBullet(this, shooter.o_2 -  (shooter.u / 2.0f) -
                (shooter.level.game.bulletRegion.getWidth() / 4.0f), shooter.p,
                shooter.level.game.bulletRegion, shooter.level.vbo, 1, shooter.level.world,
                BodyDef.BodyType.KinematicBody, LevelScene.bulletFixtureDef, shooter.level.camera
        );
        // The bullet's x is shooter.o_2 minus half of u minus a quarter of the bullet width. With
        // u at 100 and a 40-wide region, that is o_2 minus 60.
        bullet.c(0.7f);

        // add the bullet to the scene layer.
        shooter.level.c(bullet);

        // reset the shooter.
        shooter.c(0);
    }
}
