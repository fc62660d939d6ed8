package app.game.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * The PatrolSpawnCallback class represents the event handler that triggers when the Walker
 * finishes its animation.  When it triggers, the event handler spawns a PatrolEnemy
 * just above the Walker.
 *
 */
public class PatrolSpawnCallback implements f.a.c.h.a_2.a_3 {

    /** The PatrolSpawnTrigger that spawned this callback. */
    public final PatrolSpawnTrigger trigger;

    /**
     * Construct a new PatrolSpawnCallback instance.
     *
     * @param trigger The PatrolSpawnTrigger that spawned this callback.
     */
    public PatrolSpawnCallback(final PatrolSpawnTrigger trigger) {

        // set the parent trigger.
        this.trigger = trigger;
    }

    /**
     * Only the last overload, a(sprite), does any work. These empty ones exist to satisfy the
     * listener interface.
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

    /**
     * Runs after the Walker's three-loop animation ends. The spawned PatrolEnemy keeps this
     * callback so it can reach the level through trigger.
     */
    @Override
    public void a(f.a.c.h.a_2 sprite) {

        // get the enemy model frame delay.
        long[] frameDelays = new long[] {100, 100, 100, 100};

        // get the old enemy's current value.
        int tileIndex = trigger.enemy.e0;

        // shift it down by four.
        tileIndex -= 4;

        // update the Walker and its animation, and drop its listener.
        trigger.enemy.e0 = tileIndex;
        trigger.enemy.l0.a(frameDelays, -1);
        // Detaches the listener. The cast fixes which overload of a receives the null.
        trigger.enemy.a((f.a.c.h.a_2.a_3) null);

        // create a new PatrolEnemy, and place it just above the previous enemy.
        PatrolEnemy enemy = new PatrolEnemy(this, trigger.enemy.o_2,
                                            trigger.enemy.p - (trigger.enemy.v / 3.0f),
                trigger.level.game.enemyTexture, trigger.level.vbo, 1, trigger.level.world,
                BodyDef.BodyType.KinematicBody, LevelScene.enemyFixtureDef, trigger.level.camera);

        // if the original enemy was flipped, flip the patrol enemy as well.
        if(trigger.enemy.flipped) {
            // Mirrors the Walker's flipped state so the spawn matches it.
            enemy.c(true);
        }

        // play the spawn sound depending on the enemy's relation to the camera.
        if(!trigger.enemy.a(trigger.level.camera)) {
            // The sound plays only when a(camera) on the Walker is false. The null check lets a
            // level run with no spawn sound loaded.
            if(trigger.level.game.spawnSound != null) {
                trigger.level.game.spawnSound.e();
            }
        }

        // add the new enemy to the level scene.
        trigger.level.c(enemy);
    }
}
