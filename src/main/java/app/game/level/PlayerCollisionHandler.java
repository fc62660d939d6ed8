/*
 * Timer callback that checks the player against a proximity trigger each time it fires. On a hit,
 * it marks the owner triggered and stores the body's y the first time. It then queues five repeats
 * of a 0.05 modifier with a shake listener, and starts a {0, 50, 200} sequence that ends in an
 * ImpactHandler. Any miss clears triggered.
 */
package app.game.level;

import app.game.entities.Player;
import app.game.entities.ProximityTrigger;
import app.game.entities.ImpactHandler;
import app.entities.TriggerShakeListener;

public class PlayerCollisionHandler implements f.a.b.d.f.a_2 {
    public final LevelProximityTrigger owner;
    public final ProximityTrigger sprite;

    public PlayerCollisionHandler(LevelProximityTrigger owner, ProximityTrigger sprite) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public void a(f.a.b.d.f.b_2 pTimer) {
        if (this.owner.level.player.d(this.sprite)) {
            Player player = this.owner.level.player;
            // Player is below the trigger and roughly under it horizontally
            if (player.p > this.sprite.p + this.sprite.v && Math.abs(player.o_2 - this.sprite.o_2) < 50.0f) {
                ProximityTrigger trigger = this.owner;
                trigger.triggered = true;
                // -99 marks lastY as unset, so the body's position is recorded only on the first
                // trigger.
                if (trigger.lastY == -99.0f) {
                    trigger.lastY = trigger.body.getPosition().y;
                }
                trigger.a(new f.a.c.d.i(new f.a.c.d.c_2(0.05f, new TriggerShakeListener(trigger)), 5));
                trigger.a(new long[]{0L, 50L, 200L}, false, new ImpactHandler(trigger, player));
                return;
            }
        }
        // Reached whenever either check fails, so triggered reflects only the latest firing.
        this.owner.triggered = false;
    }
}
