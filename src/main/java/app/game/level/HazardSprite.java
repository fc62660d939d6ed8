/*
 * Hazard whose checkPlayerContact() acts once per sprite: when the living player's d() check
 * against it passes, and the position test holds, it removes itself. It then gives the player
 * points based on jumpsUsed, respawns the player, adds a level bonus of 10 and adds 100 to the
 * score.
 */
package app.game.level;

import app.entities.items.BaseHazardSprite;

public class HazardSprite extends BaseHazardSprite {
    public final GameWorld owner;
    public boolean triggered = false;

    public HazardSprite(GameWorld owner, float pX, float pY, f.a.f.c.j.c_2 tiledTextureRegion, f.a.f.e.e_2 scene) {
        super(pX, pY, tiledTextureRegion, scene);
        this.owner = owner;
    }

    /**
     * The 10 units of slack widen the horizontal window. With this o_2 = 200 and u = 40, the
     * player's o_2 must lie strictly between 170 and 230.
     */
    @Override
    public void checkPlayerContact() {
        // Only counts when the player is level with or above the hazard and horizontally within its bounds
        if (!this.triggered && this.owner.level.player.d(this) && !this.owner.level.player.dead && this.owner.level.player.p >= this.p && this.owner.level.player.o_2 + 10.0f > this.o_2 - (this.u / 2.0f) && this.owner.level.player.o_2 - 10.0f < this.o_2 + (this.u / 2.0f)) {
            kill();
            this.triggered = true;
            // Zero jumps give 1 point and one or more give 2. A negative jumpsUsed gives none.
            if (this.owner.level.player.jumpsUsed == 0) {
                this.owner.level.player.addPoints(1);
            } else if (this.owner.level.player.jumpsUsed > 0) {
                this.owner.level.player.addPoints(2);
            }
            this.owner.level.player.respawn();
            LevelScene.awardBonus(this.owner.level, 10);
            this.owner.level.addScore(100);
        }
    }
}
