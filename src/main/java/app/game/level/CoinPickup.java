/*
 * Pickup that rewards the level's player once. onHit checks that collected is clear, that
 * target.d(this) passes and that the player is alive. It then hides the pickup, sets the flag and
 * awards 250 score points and 50 coins.
 */
package app.game.level;

import app.game.entities.Player;
import app.game.entities.pickup.Pickup;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class CoinPickup extends Pickup {

    public final GameWorld owner;
    public boolean collected = false;

    public CoinPickup(GameWorld owner, float x, float y, f.a.f.c.j.c_2 textureRegion,
                      f.a.f.e.e_2 vbm, f.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(x, y, textureRegion, vbm);
        this.owner = owner;
    }

    @Override
    public void onHit() {

        // get the target
        Player target = owner.level.player;

        // if colliding with the player
        if(!collected && target.d(this) && !target.dead) {
            hide();
            collected = true;
            owner.level.addScore(250);
            target.addCoins(50);
        }
    }
}
