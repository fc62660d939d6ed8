/*
 * Keeps the player's start x and the bridge point; its first callback hands the player back at the
 * bridge, and its second does nothing.
 */
package app.game.entities;

import app.game.level.LevelScene;

/** Ends the bridge lever's 1.5 s move: the player comes out at the bridge, facing the way it went. */
public class BridgeLeverListener implements f.a.c.d.h.a_2 {
    public final Player player;
    public final float bridgeX, bridgeY, playerX;
    public final LevelScene level;

    public BridgeLeverListener(Player player, float bridgeX, float bridgeY, float playerX, LevelScene level) {
        this.player = player;
        this.bridgeX = bridgeX;
        this.bridgeY = bridgeY;
        this.playerX = playerX;
        this.level = level;
    }

    @Override
    public void a(f.a.h.i.g_2 modifier, Object item) {
        // c(true) faces left, as in Player.setMovingRight, so a bridge at x 100 with a start at
        // 300 turns the player left.
        player.c(bridgeX < playerX);
        player.leaveLever(bridgeX, bridgeY);
    }

    @Override
    public void b(f.a.h.i.g_2 modifier, Object item) {
    }
}
