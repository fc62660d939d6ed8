/*
 * Physics-backed target the player collects once. checkPlayerContact() destroys it when the living
 * player's d() check passes, then gives the player 1 point, a level bonus of 10 and 100 score.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import app.entities.items.BaseSprite;

public class TargetSprite extends BaseSprite {
    public final GameWorld owner;
    public boolean scored = false;

    public TargetSprite(GameWorld owner, float x, float y, f.a.f.c.j.b_2 entityTexture, f.a.f.e.e_2 scene, f.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, entityTexture, scene, world, fixtureDef);
        this.owner = owner;
    }

    @Override
    public void checkPlayerContact() {
        // scored prevents the award from repeating on calls made after destroy().
        if (!this.scored && this.owner.level.player.d(this) && !this.owner.level.player.dead) {
            destroy();
            this.scored = true;
            this.owner.level.player.addPoints(1);
            LevelScene.awardBonus(this.owner.level, 10);
            this.owner.level.addScore(100);
        }
    }
}
