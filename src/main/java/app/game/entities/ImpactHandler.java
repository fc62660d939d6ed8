/*
 * Animation listener for a ProximityTrigger. The callback with an initial loop count plays
 * trampolineSound if it exists. The single-argument callback resets owner.e0, launches the player
 * if close, schedules the trigger body to return to lastY and clears triggered so the trigger can
 * fire again.
 */
package app.game.entities;

import app.game.core.Game;

public class ImpactHandler implements f.a.c.h.a_2.a_3 {
    public final ProximityTrigger owner;
    public final Player player;


    public ImpactHandler(ProximityTrigger owner, Player player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void a(f.a.c.h.a_2 sprite, int initialLoopCount) {
        f.a.a.f.a_2 sound = Game.instance.trampolineSound;
        if (sound != null) {
            sound.e();
        }
    }

    @Override
    public void b(f.a.c.h.a_2 sprite, int remainingLoopCount, int initialLoopCount) {}

    @Override
    public void a(f.a.c.h.a_2 sprite) {
        owner.e0 = 0;
        // Launches only when player.d(owner) holds and the player is under 50 away horizontally,
        // for example 30 apart.
        if (player.d(owner) && Math.abs(player.o_2 - owner.o_2) < 50) {		
            if (Game.instance.trampolineJumpSound != null) {
                Game.instance.trampolineJumpSound.e();
            }
            // Replaces the whole velocity, so any horizontal motion is dropped along with the
            // upward launch of 60.
            player.body.setLinearVelocity(0, 60);
        }

        //Restore the trigger's y position after half a second
        owner.a(new f.a.b.d.f.b_2(0.5f, false, new f.a.b.d.f.a_2() {
                @Override
                public void a(f.a.b.d.f.b_2 task) {
                    // Keeps the current x and restores y from owner.lastY.
                    owner.body.setTransform(owner.body.getPosition().x, owner.lastY, 0);
                }
            }));
        // Cleared right away rather than after the half-second timer, so ProximityTrigger may fire
        // again before the body is moved back.
        owner.triggered = false;
    }

    @Override
    public void a(f.a.c.h.a_2 sprite, int oldFrameIndex, int newFrameIndex) {}
}
