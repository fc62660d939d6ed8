/*
 * LevelScene creates this world in init, before any body exists, and fills in player once the
 * Player is built. The two flags are raised in onEnter and lowered at the goal, at game over and
 * in reset.
 */
package app.game.level;

import app.game.entities.Player;

import com.badlogic.gdx.math.Vector2;

/** The level's physics world (gravity 30 m/s² down), and what the level's objects ask of the level. */
public class GameWorld extends f.a.d.a.a.a_2 {
    public final LevelScene level;
    public Player player;
    // true while play runs (unlocked)
    public boolean playing;
    // the time limit counts down only while this is set
    public boolean timerRunning;

    public GameWorld(LevelScene level) {
        super(new Vector2(0, -30), true);
        this.level = level;
    }
}
