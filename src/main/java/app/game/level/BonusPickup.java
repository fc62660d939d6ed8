/*
 * Timed pickup that gives the level's player a one-time bonus. onHit needs collected to be clear,
 * target.d(this) to pass and the player alive. It then hides itself, triggers coinSound when it is
 * loaded and adds 350 to the level score.
 */
package app.game.level;

import app.game.entities.Player;
import app.game.entities.pickup.TimedPickup;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class BonusPickup extends TimedPickup {

    public final GameWorld owner;
    public boolean collected = false;

    public BonusPickup(GameWorld owner, float x, float y, f.a.f.c.j.c_2 textureRegion,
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
            // Set right after hiding, so later onHit calls fail the first test and cannot score
            // twice.
            collected = true;
            if(owner.level.game.coinSound != null) {
                owner.level.game.coinSound.e();
            }
            owner.level.addScore(350);
        }
    }
}
