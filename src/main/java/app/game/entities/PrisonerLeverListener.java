/*
 * Keeps the lever spot and the prisoner's x, both taken when the move starts. When the move
 * finishes, a() compares the two to pick the player's side, then passes the prisoner's x and the
 * lever height to leaveLever. b() does nothing.
 */
package app.game.entities;

import app.game.level.LevelScene;

/**
 * Ends the prisoner lever's 1.5 s move: the player comes out at the prisoner, at the lever's
 * standing height, facing the way it went.
 */
public class PrisonerLeverListener implements f.a.c.d.h.a_2 {
    public final Player player;
    public final LevelScene level;
    public final float playerX, playerY, prisonerX;

    public PrisonerLeverListener(Player player, LevelScene level, float playerX, float playerY, float prisonerX) {
        this.player = player;
        this.level = level;
        this.playerX = playerX;
        this.playerY = playerY;
        this.prisonerX = prisonerX;
    }

    @Override
    public void a(f.a.h.i.g_2 modifier, Object item) {
        // This is true when the prisoner lies left of the lever spot, for example prisonerX 100
        // against playerX 400.
        player.c(prisonerX < playerX);
        player.leaveLever(prisonerX, playerY);
    }

    @Override
    public void b(f.a.h.i.g_2 modifier, Object item) {
    }
}
