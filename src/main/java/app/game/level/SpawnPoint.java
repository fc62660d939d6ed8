/*
 * Pairs one sprite with its level scene; both references are final and set only once.
 */
package app.game.level;

/** A launcher sprite of the level, watched by a SpawnTrigger or ShootTrigger. */
public class SpawnPoint {
    public final LevelScene level;
    public final f.a.c.h.d_2 sprite;

    public SpawnPoint(LevelScene level, f.a.c.h.d_2 sprite) {
        this.level = level;
        this.sprite = sprite;
    }
}
