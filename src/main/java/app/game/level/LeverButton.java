/*
 * Handles touches on the lever control. On event code 0 it resets the player's action and, only
 * while the level marks the lever reachable, starts one of two lever sequences. Both sequences are
 * guarded by the player's leverBusy flag. When hasFlightLever is set, the prisoner branch sets
 * flying and the bridge branch clears it. On code 1 it may call onLeverReleased. Every event is
 * reported as handled.
 */
package app.game.level;

import app.game.core.Game;
import app.game.entities.BridgeLeverListener;
import app.game.entities.Player;
import app.game.entities.PrisonerLeverListener;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Lever touch. When the lever is reachable, a press runs either the prisoner branch
 * (prisonerLever) or the bridge branch. Each branch plays the sound, locks control, makes the
 * body kinematic and moves the player over 1.5 s from its y to y-150.
 */
public class LeverButton extends f.a.c.h.c_2 {
    public final LevelScene level;

    public LeverButton(LevelScene level, float posX, float posY, f.a.f.c.j.c_2 region, f.a.f.e.e_2 vbo) {
        super(posX, posY, region, vbo);
        this.level = level;
    }

    @Override
    public boolean a(f.a.e.b.a_2 event, float localX, float localY) {
        // The base handler sees the event before any lever logic runs.
        super.a(event, localX, localY);
        switch (event.d) {
            case 0:
                level.player.resetAction();
                if (level.leverReachable) {
                    if (level.prisonerLever) {
                        level.lever.i_3 = 1;
                        level.player.i_3 = 0;
                        level.D();

                        final Player p = level.player;
                        // These positions are read at press time and handed to the listener of the
                        // move modifier.
                        float oldPrisonerX = level.prisonerX;
                        float oldPlayerX = level.playerX;
                        float oldPlayerY = level.playerY;
                        // While leverBusy is set, later presses skip the sound and the move, so
                        // the player is not sent down another 150 px.
                        if (!p.leverBusy) {
                            p.beginLeverAction();
                            f.a.a.f.a_2 sound = Game.instance.pipeEnterSound;
                            if (sound != null) {
                                sound.e();
                            }
                            p.body.setType(BodyDef.BodyType.KinematicBody);
                            p.controlLocked = true;
                            p.leverBusy = true;
                            // Example: a player y of 400 gives a move from 400 to 250 over 1.5 s.
                            float startY = p.p;
                            p.a(new f.a.c.d.l(1.5F, startY, startY - 150.0F, new PrisonerLeverListener(p, level, oldPlayerX, oldPlayerY, oldPrisonerX)));
                        }
                        // This runs outside the busy guard, so every reachable press with
                        // hasFlightLever sets flying, even while a sequence is running.
                        if (level.hasFlightLever) {
                            level.player.flying = true;
                        }
                    } else {
                        final Player p = level.player;
                        float oldBridgeX = level.bridgeX;
                        float oldBridgeY = level.bridgeY;
                        float oldPlayerX = level.playerX;
                        // Unlike the prisoner branch, the lever state, player state and D() are
                        // applied only inside the guard, after movement is stopped and the action
                        // reset.
                        if (!p.leverBusy) {
                            f.a.a.f.a_2 sound = Game.instance.pipeEnterSound;
                            if (sound != null) {
                                sound.e();
                            }
                            p.body.setType(BodyDef.BodyType.KinematicBody);
                            p.stopMoving();
                            p.resetAction();
                            p.leverBusy = true;
                            p.controlLocked = true;
                            level.lever.i_3 = 1;
                            level.player.i_3 = 0;
                            level.D();
                            float startY = p.p;
                            p.a(new f.a.c.d.l(1.5F, startY, startY - 150.0F, new BridgeLeverListener(p, oldBridgeX, oldBridgeY, oldPlayerX, level)));
                        }
                        if (level.hasFlightLever) {
                            level.player.flying = false;
                        }
                    }
                }
                break;
            case 1:
                // A release calls onLeverReleased only when no lever sequence is running and the
                // player has at least one foot contact.
                if (!level.player.leverBusy && level.player.footContacts > 0) {
                    level.player.onLeverReleased();
                }
        }
        return true;
    }
}
