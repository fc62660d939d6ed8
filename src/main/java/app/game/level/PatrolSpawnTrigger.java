package app.game.level;

import app.game.entities.enemy.Walker;

/**
 * The PatrolSpawnTrigger class represents an event associated with a Walker that
 * plays an animation on the Walker, after which a PatrolEnemy is spawned.
 *
 */
public class PatrolSpawnTrigger implements f.a.b.d.f.a_2 {

    /** The LevelScene containing the enemy. */
    public final LevelScene level;

    /** The Walker which will play the animation. */
    public final Walker enemy;

    /**
     * Construct a new PatrolSpawnTrigger instance.
     *
     * @param level The parent LevelScene containing the enemy.
     * @param enemy The Walker which will play the animation.
     */
    public PatrolSpawnTrigger(final LevelScene level, Walker enemy) {

        // set the level and enemy.
        this.level = level;
        this.enemy = enemy;
    }

    /**
     * Does nothing unless the Walker is patrolling and alive, so events on a dead or idle Walker
     * spawn nothing.
     */
    @Override
    public void a(f.a.b.d.f.b_2 event) {

        // if the walker is patrolling and not dead, animate it and spawn a PatrolEnemy afterwards.
        if(enemy.isPatrolling && !enemy.dead) {

            // construct the sequence of animation frame delays.
            long[] frameDelays = new long[] {0, 0, 0, 0, 100, 100, 100, 100};

            // play frames 0 to 7 three times, then run the spawn callback.
            enemy.l0.a(frameDelays, 0, 7, 3);
            // The listener is installed after the animation starts. PatrolSpawnCallback.a(sprite)
            // spawns the PatrolEnemy when the animation ends.
            enemy.a(new PatrolSpawnCallback(this));
        }
    }
}
